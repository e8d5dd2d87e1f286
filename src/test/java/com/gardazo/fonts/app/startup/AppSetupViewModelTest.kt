/*
 * Runs AppSetupViewModel with a fake for each use case, whose answers come from mutable fields the
 * tests set before building the model. Each run calls loadState, idles the main looper so the work
 * posted there finishes, and reads the events from the actions value by unwrapping each
 * ActionWrapper.ActualAction. The tests check that setup ends in one navigation event whose
 * destination nests each missing onboarding step inside the one before it. They also check that a
 * failed setup shows an error until a retry succeeds.
 */
package com.gardazo.fonts.app.startup

import android.app.Application
import android.os.Looper
import app.monetization.DetailsLoader
import app.result.Result
import app.scope.ScopeType
import app.settings.ListSetting
import app.startup2.AppSetupEvent
import appsetup.AppSetupViewState
import appstate.AppState
import appstate.AppVersionProvider
import com.gardazo.fonts.app.startup.entities.OnboardingDestination
import com.gardazo.fonts.domain.legal.entities.LegalRequirementValue
import fonts.error.FontsError
import kotlinx.coroutines.flow.flowOf
import languages.IsLanguagesSetupCompletedUseCase
import legal.CheckLegalRequirementsUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remote.AppSettings
import repository.LanguagesSetupRepository
import setup.AppInitializer
import setup.InstallNecessaryUIComponentsUseCase
import setup.SetupAppUseCase
import ui.mvi.ActionWrapper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppSetupViewModelTest {

    /**
     * The defaults describe a user with nothing left to set up: terms unchanged, age check passed,
     * keyboard enabled and languages done.
     */
    private var legal = LegalRequirementValue.NothingChanged
    private var age: Result<FontsError, Boolean?> = Result.Success(true)
    private var keyboardEnabled = true
    private var languagesDone = true
    /**
     * Results for successive setup calls, taken from the front; once the queue is empty, every
     * call succeeds.
     */
    private val setupResults = ArrayDeque<Result<FontsError, Unit>>()
    /**
     * Counts the calls to the UI initializer.
     */
    private var uiInstalls = 0

    private fun viewModel() = AppSetupViewModel(
        checkLegalRequirementsUseCase = object : CheckLegalRequirementsUseCase {
            override suspend fun checkChanges() = legal
        },
        appVersionProvider = object : AppVersionProvider {
            override fun getVersionName() = "1.0"
            override suspend fun ensureLoaded() {}
        },
        appSettings = object : AppSettings {
            override suspend fun isUserAgeOverMinimumForLogging() = age
        },
        setupAppUseCase = object : SetupAppUseCase {
            override suspend fun execute(scope: ScopeType) = setupResults.removeFirstOrNull() ?: Result.Success(Unit)
        },
        isUserPremiumUseCase = object : DetailsLoader {
            override fun load() = flowOf(false)
        },
        getPaywallConfigurationUseCase = { ListSetting.create(isOverage = true) },
        appState = object : AppState {
            override fun isKeyboardEnabled() = keyboardEnabled
        },
        isLanguagesSetupCompletedUseCase = IsLanguagesSetupCompletedUseCase(object : LanguagesSetupRepository {
            override suspend fun isLanguagesSetupCompleted() = Result.Success(languagesDone)
            override suspend fun setIsLanguagesSetupCompleted(isCompleted: Boolean) = Result.Success(Unit)
        }),
        installNecessaryUIComponentsUseCase = InstallNecessaryUIComponentsUseCase(object : AppInitializer {
            override fun initialize() { uiInstalls++ }
        }),
    )

    private fun AppSetupViewModel.run(): List<AppSetupEvent> {
        loadState()
        shadowOf(Looper.getMainLooper()).idle()
        // Throws a cast error if any wrapper is not an ActualAction, and a null error if no
        // actions value was posted.
        return actions.value!!.map { (it as ActionWrapper.ActualAction).action }
    }

    /**
     * Expects the last event to be the navigation event and returns its destination.
     */
    private fun AppSetupViewModel.destination() =
        (run().last() as AppSetupEvent.NavigateToNextOnboardingScreen).destination

    @Test
    fun aUserWithNothingLeftToSetUpGoesStraightToTheKeyboardTest() {
        val events = viewModel().run()
        assertEquals(AppSetupEvent.Loading, events.first())
        assertEquals(OnboardingDestination.TestKeyboardScreen, (events.last() as AppSetupEvent.NavigateToNextOnboardingScreen).destination)
        // A successful run installs the UI components once.
        assertEquals(1, uiInstalls)
    }

    @Test
    fun eachMissingStepWrapsTheLaterOnesAndLegalComesFirst() {
        legal = LegalRequirementValue.TosChanged
        // A null age, not a failed lookup, is what makes the age screen appear.
        age = Result.Success(null)
        keyboardEnabled = false
        languagesDone = false

        // Expected chain: legal, then age, then enable keyboard, then language selection, each
        // held as the previous screen's nextDestination.
        val legalScreen = viewModel().destination() as OnboardingDestination.LegalScreen
        assertEquals(LegalRequirementValue.TosChanged, legalScreen.legalRequirementValue)
        val ageScreen = legalScreen.nextDestination as OnboardingDestination.AgeInsertionScreen
        val enableScreen = ageScreen.nextDestination as OnboardingDestination.EnableKeyboardScreen
        assertEquals(OnboardingDestination.LanguageSelectionScreen, enableScreen.nextDestination)
    }

    @Test
    fun aKnownAgeOrAFailedAgeLookupSkipsTheAgeScreen() {
        age = Result.Success(false)
        assertEquals(OnboardingDestination.TestKeyboardScreen, viewModel().destination())
        // The failed lookup is built with the first error category; any category serves here.
        age = Result.Failure(FontsError(FontsError.Category.values().first(), IllegalStateException()))
        assertEquals(OnboardingDestination.TestKeyboardScreen, viewModel().destination())
    }

    @Test
    fun aFailedSetupShowsTheErrorAndRetryRunsItAgain() {
        // Only the first setup call fails; the retry finds the queue empty and succeeds.
        setupResults += Result.Failure(FontsError(FontsError.Category.values().first(), IllegalStateException()))
        val viewModel = viewModel()

        // A failed setup posts no events, so the list is empty rather than null.
        assertTrue(viewModel.run().isEmpty())
        assertEquals(AppSetupViewState.Error, viewModel.getState())

        viewModel.onRetryClicked()
        shadowOf(Looper.getMainLooper()).idle()
        // After the successful retry the state reads Loading, and the outcome arrives as the
        // navigation event.
        assertEquals(AppSetupViewState.Loading, viewModel.getState())
        val events = viewModel.actions.value!!.map { (it as ActionWrapper.ActualAction).action }
        assertEquals(OnboardingDestination.TestKeyboardScreen, (events.last() as AppSetupEvent.NavigateToNextOnboardingScreen).destination)
    }
}
