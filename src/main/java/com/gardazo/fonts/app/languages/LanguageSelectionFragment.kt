/*
 * Lets the user choose and order the active languages. Adapter callbacks turn clicks into calls
 * that replace the view model's whole active list. Each state comes back through renderState,
 * which refills the list and enables or disables input. One-off effects arrive through
 * handleAction. The view model is built with isOnboarding from the navigation arguments, so those
 * arguments must be readable when the view model is first touched.
 */
package com.gardazo.fonts.app.languages

import app.ui.ClickListener
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dormevan.base.extensions.viewbinding.viewBindingFragment
import com.gardazo.fonts.R
import com.gardazo.fonts.databinding.FragmentLanguageSelectionBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.click.LanguageSelectionAdapter
import app.languages.LanguageSelectionViewModel
import app.languages.LanguageSelectionViewModelFactory
import app.languages.LanguageViewEffect
import app.languages.LanguageViewState

@AndroidEntryPoint
class LanguageSelectionFragment :
    Hilt_LanguageSelectionFragment<LanguageViewState, LanguageViewEffect>(R.layout.fragment_language_selection) {
    @Inject
    lateinit var languageSelectionViewModelFactory: LanguageSelectionViewModelFactory

    private val binding: FragmentLanguageSelectionBinding by viewBindingFragment(
        FragmentLanguageSelectionBinding::bind)
    /**
     * The factory lambda runs on first access and reads args, so fromBundle throws at that point
     * if the fragment's arguments lack isOnboarding.
     */
    override val viewModel: LanguageSelectionViewModel by viewModels {
        LanguageSelectionViewModel.ViewModelFactory(languageSelectionViewModelFactory, args.isOnboarding)
    }

    /**
     * Lazy, so one adapter with these callbacks is created when onViewCreated first reads it, and
     * every later render reuses it.
     */
    private val adapter by lazy {
        LanguageSelectionAdapter(onItemClicked = { language ->
            (viewModel.getState() as? LanguageViewState.Content)?.let { state ->
                if (language in state.inactiveLanguages) {
                    // Appends to the end of the active list; for example [en, de] + fr gives [en,
                    // de, fr]. Taps on an already active language, or taps made while the state is
                    // not Content, do nothing.
                    viewModel.setActiveLanguages(state.activeLanguages + language)
                }
            }
        }, onDeleteButtonClicked = { language ->
            (viewModel.getState() as? LanguageViewState.Content)?.let { state ->
                if (language in state.activeLanguages) {
                    // Removing de from [en, de] leaves [en].
                    if (state.activeLanguages.size > 1) {
                        viewModel.setActiveLanguages(state.activeLanguages - language)
                    } else {
                        // The last active language cannot be removed
                        viewModel.addAction(LanguageViewEffect.Close)
                    }
                }
            }
        }, onLanguagesReordered = { languages ->
            viewModel.setActiveLanguages(languages)
        })
    }

    /**
     * Finish moves on to the keyboard test screen, and Close only shows an explanatory dialog.
     * Neither changes the view model's state.
     */
    override fun handleAction(action: LanguageViewEffect) {
        when (action) {
            LanguageViewEffect.Finish -> {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_languageSelectionFragment_to_testKeyboardFragment))
            }
            LanguageViewEffect.Close -> {
                // If the fragment has no context, the dialog is skipped and the effect is dropped.
                context?.let { context ->
                    AlertDialog.Builder(context)
                        .setMessage(getString(R.string.message_remove_last_active_language))
                        .setPositiveButton(android.R.string.ok, null).show()
                }
            }
        }
    }

    private val args: LanguageSelectionFragmentArgs by navArgs()

    override fun renderState(state: LanguageViewState) {
        // The app bar's visibility depends only on the onboarding flag, whatever the state type.
        binding.appBar.isVisible = state.isOnboarding

        when (state) {
            is LanguageViewState.Content -> {
                binding.languagesRecyclerView.isEnabled = true
                binding.okButton.isEnabled = true
                adapter.activeLanguages = state.activeLanguages
                adapter.availableLanguages = state.inactiveLanguages
                // Both lists are replaced wholesale, so the whole adapter is rebound on every
                // Content render.
                adapter.notifyDataSetChanged()
            }
            is LanguageViewState.Loading, is LanguageViewState.Saving -> {
                // The adapter data is left untouched, so the last Content lists stay visible while
                // input is disabled.
                binding.languagesRecyclerView.isEnabled = false
                binding.okButton.isEnabled = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.languagesRecyclerView.adapter = adapter
        binding.okButton.setOnClickListener(ClickListener(this, 2))

    }
}
