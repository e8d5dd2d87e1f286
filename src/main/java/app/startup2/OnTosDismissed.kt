package app.startup2

/**
 * Called when the terms of service prompt is dismissed
 */
class OnTosDismissed(
    private val viewModel: LegalViewModel,
) {
    suspend operator fun invoke() {
        // Rereads stored legal state so handleLegalState acts on current values.
        viewModel.legalRepository.readState()
        viewModel.handleLegalState()
    }
}
