package app.startup2

import com.gardazo.fonts.app.startup.AppSetupViewModel
import app.scope.ScopeType
import appsetup.AppSetupViewState
import app.result.Result

internal suspend fun AppSetupViewModel. setupApp() {

    installNecessaryUIComponentsUseCase.invoke()

    when (setupAppUseCase.execute(ScopeType.APP)) {
        is Result.Failure -> {
            // No event is sent on this path; the screen shows the error and its retry button.
            setState(AppSetupViewState.Error)
            // Setup stops here when the app config can't be fetched
            return
        }
        is Result.Success -> {}
    }

    appVersionProvider.ensureLoaded()

    addAction(AppSetupEvent.Loading)

    // Computed only after the config and version are loaded.
    val nextOnboardingScreen = computeOnboardingDestination()
    addAction(
        AppSetupEvent.NavigateToNextOnboardingScreen(
            nextOnboardingScreen
        )
    )
}
