/*
 * Marks a screen's state with its phase: not loaded yet, ordinary, permission denied, or waiting
 * on a permission with the operation to run. getState returns the carried state. It is always null
 * for Initial and may be null for the two permission cases.
 */
package ui.mvi

sealed class StateWrapper<State> {
    abstract fun getState(): State?
    class Initial<State> : StateWrapper<State>() {
        override fun getState(): State? = null
    }
    data class ActualState<State>( private val state: State) :  StateWrapper<State>() {
        override fun getState(): State? = state
    }
    data class PermissionDenied<State>(
        private val state: State? = null,
        val permission: Permission
    ) : StateWrapper<State>() {
        override fun getState(): State? = state
    }
    data class GuardedOperation<State>(
        private val state: State? = null,
        val permission: Permission,
        val skipRationale: Boolean = false,
        val operation: suspend () -> Unit = {}
    ) :StateWrapper<State>() {
        override fun getState(): State? = state
    }
}
