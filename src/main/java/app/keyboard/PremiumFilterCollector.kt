package app.keyboard

import kotlinx.coroutines.flow.FlowCollector

class PremiumFilterCollector(
    private val downstream: FlowCollector<*>,
    private val service: LegacyFontsInputMethodService
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Forward only values that differ from the service's current state
        if (value != service.hasPendingChange) {
            // The cast is unchecked, so downstream must actually accept Boolean values.
            @Suppress("UNCHECKED_CAST")
            (downstream as FlowCollector<Boolean>).emit(value)
        }
    }
}
