package com.gardazo.fonts.base.framework

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import ui.mvi.ActionWrapper
import ui.mvi.PermissionViewModel

/**
 * Base of the app's screens. The view model loads its state once per fragment instance; each new
 * state goes to [renderState], and each pending action to [handleAction] after it is consumed.
 */
abstract class Fragment<State, Action>(@LayoutRes contentLayoutId: Int) :
    androidx.fragment.app.Fragment(contentLayoutId) {

    abstract val viewModel: PermissionViewModel<State, Action>

    abstract fun renderState(state: State)

    abstract fun handleAction(action: Action)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment finds its view model, and so its state, as it was.
        if (savedInstanceState == null) viewModel.loadState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) { wrapper -> wrapper.getState()?.let { renderState(it) } }
        viewModel.actions.observe(viewLifecycleOwner) { actions ->
            if (actions.isEmpty()) return@observe
            viewModel.consumeActions()
            actions.forEach { wrapper ->
                when (wrapper) {
                    is ActionWrapper.ActualAction -> handleAction(wrapper.action)
                }
            }
        }
    }
}

/** Runs [onBackPressed] instead of the default back handling while the fragment's view exists. */
fun androidx.fragment.app.Fragment.addOnBackPressedCallback(onBackPressed: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
}
