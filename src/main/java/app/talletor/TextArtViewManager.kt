/*
 * Drives the text-art panel shown inside a TalleTorView. applyTheme copies theme colours onto the
 * view, and showTextArt later reads those colours back from the view to build the category strip
 * and the paged element grids, so theming before showing is what colours the pages. showTextArt
 * loads content in a coroutine, groups it by category, fills the view, makes it visible and then
 * may record the notification banner. Nothing happens to the UI while talleTorView is null.
 */
package app.talletor

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.gardazo.fonts.R
import com.gardazo.fonts.talleTor.uicomponents.TalleTorView
import app.editor.EditorPanel
import app.notification.feature.FeatureAvailabilityChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import categories.CategoryItemFactory
import collectionutils.transformMap
import app.callbacks.ResultSuspendFunction
import app.result.Result
import app.bridge.TermsLoader
import talletor.TextArtCategory
import talletor.TextArtItem
import app.themes.Theme
import app.ads.events.ThemeColors
import app.logging.EventLogger
import app.analytics.events.AnalyticsEvent.TextArtCopied
import app.analytics.events.AnalyticsEvent.ThemeScreenOpened
import ui.TextArtListItem
import usecases.TextArtContentUseCase

class TextArtViewManager(
    val coroutineScope: CoroutineScope,
    val analytics: EventLogger,
    private val elementsProvider: TextArtContentUseCase,
    private val bannerStore: TermsLoader,
    private val userFeatures: FeatureAvailabilityChecker,
    private val notificationBannerPrefs: ResultSuspendFunction,
    val onOpen: () -> Unit,
    val onClose: () -> Unit,
    val onFeatureSelected: (String) -> Unit,
    private val onBackspace: () -> Unit,
) {

    /**
     * Must be assigned before applyTheme or showTextArt have any visible effect; it may be cleared
     * while showTextArt is loading.
     */
    var talleTorView: TalleTorView? = null
    /**
     * Written by showTextArt with the grouped content, even when the view is gone by then.
     */
    var categoryElements: Map<TextArtCategory, List<TextArtItem>>? = null

    /**
     * Runs only if the banner store is enabled and TEXT_ART is available; a failed availability
     * check counts as unavailable, so the prefs function is then not called.
     */
    private suspend fun saveShownNotificationBannerFeature() {
        if (!bannerStore().enabled) return
        val isTextArtEnabled =
            when (val availability = userFeatures.checkAvailability(EditorPanel.TEXT_ART)) {
                is Result.Failure -> false
                is Result.Success -> availability.value
            }
        if (isTextArtEnabled) {
            notificationBannerPrefs()
        }
    }

    fun applyTheme(theme: Theme, useTransparentBackground: Boolean) {
        // Does nothing until a TalleTorView is attached.
        val talleTorView = talleTorView ?: return
        // Bottom-bar icon colour comes from a resource chosen for the theme, while the colours
        // below come straight from theme fields.
        talleTorView.setBottomBarIconsColor(ThemeColors.getTextColorRes(theme))

        val overrideElementsTextColor = theme.textColor
        val overrideElementsBackgroundColor = theme.keyBackgroundColor
        // pageIndexColor and categoryIndexColor are later passed to TextArtPagerAdapter as the
        // element text and background colours.
        talleTorView.pageIndexColor = overrideElementsTextColor
        talleTorView.categoryIndexColor = overrideElementsBackgroundColor

        val overrideCategoriesColor = theme.textColor
        talleTorView.categoriesColor = overrideCategoriesColor

        // A transparent background replaces only the drawable behind the image; the image itself
        // is left as it was.
        if (useTransparentBackground) {
            talleTorView.binding.backgroundImage.background =
                ColorDrawable(talleTorView.context.getColor(R.color.transparent))
        } else {
            // Only some theme kinds carry a background image.
            val backgroundImageResId = when (theme) {
                is Theme.ThemeVariantOne -> theme.displayImageId
                is Theme.ThemeVariantTwo -> theme.displayImageId
                else -> null
            }
            // Themes without an image keep whatever image the view already showed.
            if (backgroundImageResId != null) {
                talleTorView.binding.backgroundImage.setImageResource(backgroundImageResId)
            }
        }
    }

    fun showTextArt() {
        // Logged on every call, even when no view is attached and nothing else happens.
        analytics.log(ThemeScreenOpened)
        if (talleTorView == null) return
        coroutineScope.launch {
            val elements = elementsProvider()
            // Groups elements by category in first-seen order; for example, elements a in X, b in
            // Y and c in X give X to [a, c] and Y to [b].
            val elementsByCategory = buildMap<TextArtCategory, MutableList<TextArtItem>> {
                elements.forEach { element ->
                    getOrPut(element.category) { mutableListOf() }.add(element)
                }
            }
            categoryElements = elementsByCategory

            // talleTorView is read again because it may have been cleared while execute was
            // suspended.
            talleTorView?.let { talleTorView ->
                val elementsByUiCategory = transformMap(elementsByCategory,
                    {
                        // Symbols is marked as the selected category in the strip.
                        CategoryItemFactory.toCategoryItem(
                            it,
                            isSelected = it == TextArtCategory.Symbols,
                            context = talleTorView.context,
                        )
                    },
                    { items ->
                        items.map { element ->
                            when (element) {
                                is TextArtItem.TextArtElement -> TextArtListItem.Element(
                                    category = element.category,
                                    contentId = element.contentId,
                                    text = element.content,
                                    keyTextColor = null,
                                    background = null,
                                )
                            }
                        }
                    },
                )

                // Category icons take the view's categoriesColor as set by applyTheme.
                val categories = elementsByUiCategory.keys.map { category ->
                    category.withIconColor(talleTorView.categoriesColor)
                }

                talleTorView.adapter.submitList(categories)

                // Replacing the adapter rebuilds every page with the latest content and colours.
                talleTorView.binding.elementsPager.adapter =
                    TextArtPagerAdapter(
                        context = talleTorView.context,
                        elementsByCategory = elementsByUiCategory,
                        textColor = talleTorView.pageIndexColor,
                        backgroundColor = talleTorView.categoryIndexColor,
                        onElementClick = { element ->
                            talleTorView.state?.let { state ->
                                state.analytics.log(
                                    TextArtCopied(element.category, element.text),
                                )
                                // Clicks go through the view's state, not this manager's own
                                // callbacks; while state is null a tap does nothing.
                                state.onFeatureSelected(element.text)
                            }
                        },
                    )

                // The panel becomes visible only after its content and adapters are in place.
                talleTorView.visibility = View.VISIBLE
                // Suspends inside the same coroutine, so the pager selection below waits for it.
                saveShownNotificationBannerFeature()

                // The index is taken from the grouped map's key order, which is the order
                // categories first appear in the content.
                val indexOfSymbolsCategory =
                    elementsByCategory.keys.indexOf(TextArtCategory.Symbols)
                talleTorView.binding.elementsPager.currentItem = indexOfSymbolsCategory
            }
        }
    }

    /** Hides the panel and goes back to the letters. */
    fun onSwitchBackClicked() {
        // The close callback runs even when no view is attached.
        talleTorView?.visibility = View.GONE
        onClose()
    }

    /** Deletes as the keyboard's delete key does. */
    fun onPerformBackspace() = onBackspace()

    companion object
}
