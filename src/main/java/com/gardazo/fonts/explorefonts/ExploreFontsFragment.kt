/*
 * Shows a three-column grid of font names with an install button and a reorder button, and turns
 * user input into ExploreFontsAction values for the view model. The close icon and back press send
 * Close, while both buttons send FakeDoorUnavailable. handleAction leaves the screen for Close or
 * Continue and shows a short toast for FakeDoorUnavailable. renderState hands each font list to
 * the one adapter that onViewCreated attaches to the grid.
 */
package com.gardazo.fonts.explorefonts

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.dormevan.base.extensions.viewbinding.viewBindingFragment
import com.gardazo.fonts.R
import com.gardazo.fonts.base.framework.addOnBackPressedCallback
import com.gardazo.fonts.databinding.FragmentExploreFontsBinding
import explore.ExploreFontsAction
import app.fontlist.DisplayState
import app.fontlist.FontListAdapter
import app.product.ProductType as ExploreFontsSource

abstract class ExploreFontsFragment(
    navigationOrigin: ExploreFontsSource,
) : Hilt_ExploreFontsFragment<DisplayState, ExploreFontsAction>(
    R.layout.fragment_explore_fonts
) {
    override val viewModel: ExploreFontsViewModel by viewModels()

    private val binding by viewBindingFragment(FragmentExploreFontsBinding::bind)

    /**
     * Created with the fragment rather than the view, so the same adapter is set on the grid in
     * onViewCreated and fed in renderState.
     */
    private val adapter = FontListAdapter()

    /**
     * Close and Continue leave the screen the same way: if the back stack has nothing to pop, the
     * hosting activity is finished instead, so the screen still closes when it is the first
     * destination.
     */
    override fun handleAction(action: ExploreFontsAction) {
        when (action) {
            ExploreFontsAction.Close, ExploreFontsAction.Continue -> {
                val popped = findNavController().popBackStack()
                if (!popped) {
                    activity?.finish()
                }
            }
            ExploreFontsAction.FakeDoorUnavailable -> {
                Toast.makeText(
                    context,
                    R.string.fake_door_test_feature_unavailable_message,
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }

    override fun renderState(state: DisplayState) {
        when (state) {
            is DisplayState.DisplayContent -> {
                // Labels are only replaced when shouldFakeDoorButtonsMentionAds is true; otherwise the layout's own texts
                // stay.
                if (state.shouldFakeDoorButtonsMentionAds) {
                    binding.installFontsButton.setText(R.string.new_fonts_install_new_fonts_ad)
                    binding.reorderFontsButton.setText(R.string.new_fonts_reorder_fonts_ad)
                }
                adapter.submitList(state.fontsContent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.icClose.setOnClickListener { viewModel.onAction(ExploreFontsAction.Close) }
        // Both buttons send the same action, so each one only leads to the unavailable toast in
        // handleAction.
        binding.installFontsButton.setOnClickListener { viewModel.onAction(ExploreFontsAction.FakeDoorUnavailable) }
        binding.reorderFontsButton.setOnClickListener { viewModel.onAction(ExploreFontsAction.FakeDoorUnavailable) }

        binding.fontsRecyclerView.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@ExploreFontsFragment.adapter
        }

        // Back press goes through the same Close action as the close icon, so both end in
        // handleAction's pop-or-finish step.
        addOnBackPressedCallback { viewModel.onAction(ExploreFontsAction.Close) }
    }

    companion object
}
