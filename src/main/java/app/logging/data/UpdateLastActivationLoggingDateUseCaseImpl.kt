package app.logging.data

import app.logging.usecases.UpdateLastActivationLoggingDateUseCase

/**
 * Records now as the last logged daily activation in [store].
 */
class UpdateLastActivationLoggingDateUseCaseImpl(
    private val store: LastActivationLoggingDateStore,
) : UpdateLastActivationLoggingDateUseCase {

    /** The message is copied first, so the stored one is never changed in place. */
    override suspend fun invoke() {
        val now = System.currentTimeMillis()
        store.dataStore.updateData { info ->
            info.toBuilder().build().apply { setLastActivationLoggingDate(now) }
        }
    }
}
