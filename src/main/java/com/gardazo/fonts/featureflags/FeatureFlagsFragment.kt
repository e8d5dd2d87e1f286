/*
 * Runs the feature-flags screen: the view model sends out state and actions, the Compose screen
 * gets the view model itself, and this fragment turns actions into navigation up or an app exit.
 */
package com.gardazo.fonts.featureflags

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dormevan.base.extensions.viewbinding.viewBindingFragment
import com.dormevan.ramen.brimedex.ui.ExitActivity
import com.gardazo.fonts.R
import com.gardazo.fonts.base.framework.addOnBackPressedCallback
import com.gardazo.fonts.databinding.FragmentFeatureFlagsBinding
import dagger.hilt.android.AndroidEntryPoint
import app.featureflags.FeatureFlagsAction
import app.featureflags.FeatureFlagsScreen
import app.featureflags.FeatureFlagsState

@AndroidEntryPoint
internal class FeatureFlagsFragment :
    Hilt_FeatureFlagsFragment<FeatureFlagsState, FeatureFlagsAction>(R.layout.fragment_feature_flags) {

    private val binding by viewBindingFragment(FragmentFeatureFlagsBinding::bind)
    override val viewModel: FeatureFlagsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press adds NavigateBack only if there is a state whose changed flag is false. With
        // unsaved toggles, or before the first state loads, it adds nothing, so the back press
        // does not navigate from here.
        addOnBackPressedCallback {
            if (viewModel.getState()?.changed == false) {
                viewModel.addAction(FeatureFlagsAction.NavigateBack)
            }
        }
    }

    override fun handleAction(action: FeatureFlagsAction) {
        when (action) {
            FeatureFlagsAction.NavigateBack -> findNavController().navigateUp()
            FeatureFlagsAction.RestartApp -> {
                Toast.makeText(context, "Settings updated! Re-open the app.", Toast.LENGTH_SHORT).show()
                // The toast uses the nullable context, but requireContext throws if the fragment
                // is no longer attached.
                ExitActivity.start(requireContext())
            }
        }
    }

    override fun renderState(state: FeatureFlagsState) {
        // Each rendered state replaces the Compose content, and the screen reads the view model
        // rather than the state passed in.
        binding.composeView.setContent {
            FeatureFlagsScreen(viewModel)
        }
    }
}
