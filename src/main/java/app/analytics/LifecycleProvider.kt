/*
 * Exposes lifecycle changes as a Flow carrying one of two states, START or END.
 */
package app.analytics

import kotlinx.coroutines.flow.Flow

interface LifecycleProvider {

    fun observeState(): Flow<LifecycleState>

    enum class LifecycleState {
        START,
        END,
    }
}
