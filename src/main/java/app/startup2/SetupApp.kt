package app.startup2

import com.gardazo.fonts.app.startup.AppSetupViewModel
import app.scope.ScopeType
import appsetup.AppSetupViewState
import app.result.Result

internal suspend fun AppSetupViewModel. setupApp() {

    startupTasks.initialize()

    when (configFetcher.fetch(ScopeType.APP)) {
        is Result.Failure -> {
            // No event is sent on this path, so the screen stays in Loading.
            setState(AppSetupViewState.Loading)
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
