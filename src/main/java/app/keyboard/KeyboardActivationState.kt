/*
 * Exposes the keyboard's activation state as a flow of ENABLED or DISABLED.
 */
package app.keyboard

import kotlinx.coroutines.flow.Flow

interface KeyboardActivationState {
    fun getActivationState(): Flow<ActivationState>
    enum class ActivationState {
        ENABLED,
        DISABLED
    }
}
