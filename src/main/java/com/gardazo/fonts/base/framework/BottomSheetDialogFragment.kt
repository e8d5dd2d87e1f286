package com.gardazo.fonts.base.framework

import android.os.Bundle
import android.view.View
import ui.mvi.ActionWrapper
import ui.mvi.PermissionViewModel

/**
 * Base of the app's bottom sheets, the counterpart of [Fragment]: the view model loads its state
 * once per instance; each new state goes to [renderState], and each pending action to
 * [handleEffect] after it is consumed.
 */
abstract class BottomSheetDialogFragment<State, Action> :
    com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    abstract fun getViewModel(): PermissionViewModel<State, Action>

    abstract fun renderState(state: State)

    abstract fun handleEffect(effect: Action)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) getViewModel().loadState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getViewModel()
        viewModel.state.observe(viewLifecycleOwner) { wrapper -> wrapper.getState()?.let { renderState(it) } }
        viewModel.actions.observe(viewLifecycleOwner) { actions ->
            if (actions.isEmpty()) return@observe
            viewModel.consumeActions()
            actions.forEach { wrapper ->
                when (wrapper) {
                    is ActionWrapper.ActualAction -> handleEffect(wrapper.action)
                }
            }
        }
    }
}
