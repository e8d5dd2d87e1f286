package com.gardazo.fonts.base.framework

import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceFragmentCompat
import ui.mvi.ActionWrapper
import ui.mvi.PermissionViewModel

/**
 * Base of the preference screens, run like [Fragment]: the view model loads its state once per
 * fragment instance, each new state goes to [renderState] and each pending action to
 * [handleAction]. The preferences come from [inflatePreferences].
 */
abstract class BasePreferenceFragment<State, Action> : PreferenceFragmentCompat() {

    abstract val viewModel: PermissionViewModel<State, Action>

    abstract fun inflatePreferences(rootKey: String?)

    abstract fun renderState(state: State)

    abstract fun handleAction(action: Action)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        inflatePreferences(rootKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
