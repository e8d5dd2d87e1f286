/*
 * Shows a three-column grid of keyboard themes and reacts to the view model's states and actions.
 * renderState passes each ThemesList to the adapter, and handleAction turns each AdAction into one
 * of three things: navigation, showing the soft keyboard for a preview, or adding, showing and
 * hiding a single banner AdView. A tap on a theme copies the current list with only that theme
 * marked selected, sets the copy as the new state, then asks for a preview. navigationOrigin picks
 * which of two sets of generated directions is used. onResume reloads state in the view model's
 * scope, and onPause stops the loader and queues HideAds.
 */
package com.gardazo.fonts.themes

import app.ui.ClickListener
import app.ui.ClickListener2
import app.analytics.events.AnalyticsEvent
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.dormevan.base.extensions.viewbinding.viewBindingFragment
import com.gardazo.fonts.R
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import com.gardazo.fonts.databinding.FragmentThemesBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.launch
import extensions.safeNavigate
import app.product.ProductType as ExploreFontsSource
import app.ads.events.ThemeUiModel
import app.ads.events.AdAction
import app.ads.events.KeyboardThemeAdapter
import app.ads.events.ThemesListState
import app.util2.anchoredBannerAdSize
import extensions.hide
import extensions.show

/**
 * Fragment where the user can select keyboard themes.
 */
abstract class KeyboardThemesFragment(
    private val navigationOrigin: ExploreFontsSource,
) : Hilt_KeyboardThemesFragment<ThemesListState, AdAction>(
    R.layout.fragment_themes,
) {
    override val viewModel: KeyboardThemesViewModel by viewModels()
    private val binding by viewBindingFragment(FragmentThemesBinding::bind)
    /**
     * Assigned in onViewCreated. renderState and the span lookup both read it, so they rely on
     * onViewCreated having run first, or lateinit throws.
     */
    private lateinit var adapter: KeyboardThemeAdapter
    /**
     * Null until the first ShowBannerAd. Nothing here clears it afterwards, so hide actions that
     * arrive before any banner was created change nothing.
     */
    private var recyclerViewId : Int? = null

    override fun handleAction(uiAction: AdAction) {
        when (uiAction) {
            AdAction.Close -> {
                // navigateUp returns false when there is no earlier destination to return to, and
                // then the hosting activity is finished instead; activity is null-checked in case
                // the fragment is detached.
                if (!findNavController().navigateUp()) {
                    activity?.finish()
                }
            }
            AdAction.ShowKeyboard -> {
                binding.root.requestFocus()
                // Focus is requested on the root first, so showSoftInput has a focused view to
                // attach the keyboard to before the theme preview is asked for.
                val im = requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                im.showSoftInput(binding.root, InputMethodManager.SHOW_IMPLICIT)
                viewModel.previewTheme()
            }
            is AdAction.ShowRewardedAds -> {
                // The trigger point carries the theme to unlock. Only the directions class and
                // action change with navigationOrigin.
                val triggerPoint = NavigationTriggerPoint.KeyboardThemeUnlock(uiAction.keyboardThemeToUnlock)
                when (navigationOrigin) {
                    ExploreFontsSource.APP -> findNavController().safeNavigate(
                        AppFiredKeyboardThemesFragmentDirections.actionKeyboardThemesFragmentToRewardedAdsFragment(
                            triggerPoint
                        )
                    )
                    ExploreFontsSource.KEYBOARD -> findNavController().safeNavigate(
                        KeyboardFiredKeyboardThemesFragmentDirections.actionKeyboardFiredKeyboardThemesFragmentToKeyboardFiredRewardedAdsFragment(
                            triggerPoint
                        )
                    )
                }
            }
            is AdAction.ShowPaywall -> {
                val triggerPoint = NavigationTriggerPoint.KeyboardThemeUnlock(uiAction.keyboardThemeToUnlock)
                when (navigationOrigin) {
                    // The app-side paywall action also takes two more arguments, passed as null
                    // and false here. The keyboard-side action takes only the trigger point.
                    ExploreFontsSource.APP -> findNavController().safeNavigate(
                        AppFiredKeyboardThemesFragmentDirections.actionKeyboardThemesFragmentToEldaRiaFragment(
                            triggerPoint,
                            null,
                            false
                        )
                    )
                    ExploreFontsSource.KEYBOARD -> findNavController().safeNavigate(
                        KeyboardFiredKeyboardThemesFragmentDirections.actionKeyboardFiredKeyboardThemesFragmentToKeyboardFiredEldaRiaFragment(
                            triggerPoint
                        )
                    )
                }
            }
            is AdAction.ShowBannerAd -> {
                // recyclerViewId holds the id of the AdView created below, so repeated ShowBannerAd
                // actions show the same view again instead of adding another one.
                var adView = recyclerViewId?.let { binding.root.findViewById<AdView>(it) }
                if (adView != null) {
                    adView.show()
                } else {
                    // The root is the ConstraintLayout that the banner is added to, so the header
                    // can be re-anchored below it.
                    val constraintLayout = binding.root
                    adView = AdView(requireContext())
                    // The generated id is stored before the view is configured so that HideAds and
                    // later ShowBannerAd calls can find this exact view.
                    val id = View.generateViewId()
                    recyclerViewId = id
                    adView.id = id
                    constraintLayout.addView(adView)
                    val constraintSet = ConstraintSet()
                    // Cloning copies the constraints already in the layout, so applyTo keeps the
                    // other children's constraints and only adds the four connections below.
                    constraintSet.clone(constraintLayout)
                    // The banner is pinned to the top, start and end of the root, and the header's
                    // top is then tied to the banner's bottom, which pushes the header down by the
                    // banner's height.
                    constraintSet.connect(id, ConstraintSet.TOP, constraintLayout.id, ConstraintSet.TOP)
                    constraintSet.connect(id, ConstraintSet.END, constraintLayout.id, ConstraintSet.END)
                    constraintSet.connect(id, ConstraintSet.START, constraintLayout.id, ConstraintSet.START)
                    constraintSet.connect(binding.themesHeader.id, ConstraintSet.TOP, id, ConstraintSet.BOTTOM)
                    constraintSet.applyTo(constraintLayout)
                    // The unit id and size are set before loadAd, because the request uses both.
                    // The size is computed from the root view.
                    adView.adUnitId = uiAction.unitId
                    adView.adSize = anchoredBannerAdSize(binding.root)
                    adView.setOnPaidEventListener { }
                    val adRequest = AdRequest.Builder().build()
                    adView.loadAd(adRequest)
                }
                // With the ad shown, padding is cleared. HideAds restores a 50 px top padding in
                // its place.
                binding.root.setPadding(0, 0, 0, 0)
            }
            // A reload hides the banner until the view model asks for it again.
            AdAction.NoAd, AdAction.HideAds, AdAction.ReloadAds -> {
                // If no ad was ever created, this does nothing and the padding stays as it is.
                recyclerViewId?.let {
                    val constraintLayout = binding.root
                    // If the view cannot be found, nothing is hidden, but the top padding is still
                    // set.
                    constraintLayout.findViewById<AdView>(it)?.hide()
                    constraintLayout.setPadding(0, 50, 0, 0)
                }
            }
        }
    }


    override fun renderState(uiState: ThemesListState) {
        // The when has no else branch, so ThemesList is the only state handled, and each one's
        // list goes straight to submitList.
        return when (uiState) {
            is ThemesListState.ThemesList -> adapter.submitList(uiState.themesToDisplay)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops whatever the theme tap or the empty-state tap started with loader.start.
        viewModel.loader.stop()
        // The ad is hidden on every pause. ShowBannerAd reuses the existing view afterwards.
        viewModel.addAction(AdAction.HideAds)
    }

    override fun onResume() {
        super.onResume()
        // Launched in viewModelScope rather than a fragment scope, so the load is not cancelled
        // when the fragment pauses or its view goes away.
        viewModel.viewModelScope.launch {
            viewModel.loadState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = KeyboardThemeAdapter { themeId ->
            val currentState = viewModel.getState() as? ThemesListState.ThemesList
            // If the current state is not a ThemesList, the tap only starts the loader and changes
            // no selection.
            if (currentState == null) {
                viewModel.loader.start()
                return@KeyboardThemeAdapter
            }

            // Tapping the theme that is already selected does nothing, not even logging an event.
            if (themeId == viewModel.getSelectedThemeId()) {
                return@KeyboardThemeAdapter
            }

            viewModel.eventLogger.log(AnalyticsEvent.ThemeTapped(themeId))

            // Category rows are kept as they are, and each theme row gets isSelected set from the
            // tapped id. For example, with themes A (selected), B and C, tapping C gives A false,
            // B false and C true.
            val updatedItems = currentState.themesToDisplay.map { item ->
                when (item) {
                    is ThemeUiModel.CategoryUiModel -> item
                    is ThemeUiModel.KeyboardThemeUiModel -> item.copy(
                        isSelected = item.themeId == themeId,
                    )
                }
            }

            // The new selection is emitted before previewTheme, so the view model sees the
            // updated state.
            viewModel.setState(ThemesListState.ThemesList(updatedItems))
            // The loader is started after the preview request, once the new state has been set.
            viewModel.previewTheme()
            viewModel.loader.start()
        }

        // Stable ids must be switched on before the adapter is attached below, because
        // RecyclerView rejects this change once the adapter has observers.
        adapter.setHasStableIds(true)

        binding.apply {
            themesRecyclerView.apply {
                adapter = this@KeyboardThemesFragment.adapter
                // The grid has three spans per row.
                layoutManager = GridLayoutManager(this@KeyboardThemesFragment.context, 3).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // View type 1 takes one span, so three such items share a row. View
                            // type 2 takes all three spans and fills a row. Any other type throws.
                            return when (val viewType = this@KeyboardThemesFragment.adapter.getItemViewType(position)) {
                                1 -> 1
                                2 -> 3
                                else -> throw IllegalStateException("How did you end up here? ViewType $viewType is not supported.")
                            }
                        }
                    }
                }
            }
            // The title counts the secret taps that show the secret themes; the close icon closes.
            themesHeader.setOnClickListener(ClickListener2(this@KeyboardThemesFragment, 11))
            icClose.setOnClickListener(ClickListener(this@KeyboardThemesFragment, 10))

            // Back follows the same rule as the Close action: go up if possible, otherwise finish
            // the activity.
            root.setOnBackPressedCallback {
                if (!findNavController().navigateUp()) {
                    activity?.finish()
                }
            }
            // Each side inset goes into the padding on its own side.
            // For example, left 24 and right 0 gives a left padding of 24 and a right padding of 0.
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                root.updatePadding(
                    left = insets.systemWindowInsetLeft,
                    right = insets.systemWindowInsetRight,
                )
                // The insets are returned as received, so they are not consumed and the top and
                // bottom padding are left to the ad handling above.
                insets
            }
        }
    }

    companion object
}
