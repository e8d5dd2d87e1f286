/*
 * Base view model for screens whose work may need a runtime permission. A GuardedOperation state
 * holds the permission and the operation waiting on it. The view reports the user's answer:
 * onPermissionGranted launches the operation in viewModelScope, and onPermissionDenied replaces
 * the state with PermissionDenied, keeping the same data and permission. Actions are queued as
 * ActionWrappers and emptied by consumeActions.
 */
package ui.mvi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

abstract class PermissionViewModel<State, Action> : ViewModel() {

    abstract fun loadState()

    val actions = MutableLiveData<List<ActionWrapper<Action>>>(emptyList())
    val state = MutableLiveData<StateWrapper<State>>(StateWrapper.Initial())

    fun consumeActions() {
        actions.value?.let {
            actions.value = it.toMutableList().apply { clear() }
        }
    }

    fun setState(newState: State) {
        // A null newState is ignored, so the previous wrapper stays in place and a nullable State
        // cannot be cleared through this method.
        if (newState != null) {
            state.value = StateWrapper.ActualState(newState)
        }
    }

    // Java reads it as getViewState, apart from the state property's getter.
    @JvmName("getViewState")
    fun getState() : State? = state.value?.getState()

    fun onPermissionDenied() {
        (state.value as? StateWrapper.GuardedOperation<State>)?.let { operationState ->
            state.value = StateWrapper.PermissionDenied(operationState.getState(), operationState.permission)
        }
    }

    /**
     * Does nothing unless the current state is a GuardedOperation.
     */
    fun onPermissionGranted() {
        (state.value as? StateWrapper.GuardedOperation<State>)?.let { operationState ->
            viewModelScope.launch {
                // The state is left as GuardedOperation here; any new state has to come from the
                // operation or from later calls.
                operationState.operation()
            }
        }
    }

    fun addAction(action: Action) {
        val wrappedAction = ActionWrapper.ActualAction(action)
        actions.value?.let { actions.value = it.toMutableList().apply { add(wrappedAction) } }
    }
}
