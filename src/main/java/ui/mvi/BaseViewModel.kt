/*
 * Base MVI view model. Subclasses read the queued actions in processActions. stateMapper converts
 * the internal state type into the type the UI receives.
 */
package ui.mvi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel<VMState, ViewState, Action>(
    val stateMapper: ((VMState) -> ViewState)
) : ViewModel() {

    // UI state exposed to the UI
    val viewState = MutableLiveData<ViewStateWrapper<ViewState>>(ViewStateWrapper.Initial())

    protected val actions = MutableLiveData<List<Action>>(emptyList())

    fun sendAction(action: Action) {
        // Appends to a copy of the list instead of changing the current one. If the value is null,
        // the action is dropped.
        actions.value?.let { actions.value = it.toMutableList().apply { add(action) } }
    }

    abstract fun processActions()

}
