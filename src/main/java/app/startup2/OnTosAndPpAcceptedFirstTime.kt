package app.startup2

import app.result.Result

/**
 * Called when the user accepts the terms of service and privacy policy for the first time
 */
class OnTosAndPpAcceptedFirstTime(
    private val viewModel: LegalViewModel,
) {
    /**
     * On success the user moves to the next onboarding screen; on Failure the flow ends with
     * Finished instead. Exactly one event is emitted.
     */
    suspend operator fun invoke() {
        val requirementsResult = viewModel.acceptLegalRequirementsUseCase()

        var error = false
        when (requirementsResult) {
            is Result.Success -> {
                error = false
            }
            is Result.Failure -> error = true
        }

        if (!error) {
            viewModel.addAction(
                LegalEvent.NavigateToNextOnboardingScreen(
                    viewModel.nextDestination,
                ),
            )
        }

        if (error) {
            viewModel.addAction(LegalEvent.Finished)
        }
    }
}
