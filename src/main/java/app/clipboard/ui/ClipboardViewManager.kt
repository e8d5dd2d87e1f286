package app.clipboard.ui

import app.logging.EventLogger
import android.graphics.drawable.ColorDrawable
import androidx.core.view.isVisible
import app.ads.events.ThemeColors
import app.analytics.events.AnalyticsEvent
import app.bridge.TermsLoader
import app.callbacks.ResultSuspendFunction
import app.clipboard.ClipboardUIModel.ClipboardAddItemUIModel
import app.clipboard.ClipboardUIModel.ClipboardElementUIModel
import app.editor.EditorPanel
import app.notification.feature.FeatureAvailabilityChecker
import clipboard.ClipboardCategory
import clipboard.ClipboardItem
import app.clipboard.items.ItemListProvider
import clipboardmappers.toCategoryUIModel
import collectionutils.transformMap
import com.gardazo.fonts.R
import com.gardazo.fonts.clipboard.uicomponents.ClipboardView
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.themes.Theme

/**
 * Manages the interaction between View and models.
 *
 * @property scope The coroutine scope for managing asynchronous operations.
 * @property shouldShowBanner A [TermsLoader] for controlling the visibility of the notification
 * banner.
 * @property clipboardRepository A repository for accessing clipboard items.
 * @property featureAvailability A repository for checking feature availability.
 * @property bannerStore A callback for storing the shown notification banner information.
 * @property analytics An event logger for tracking clipboard-related events.
 * @property onTextClick A callback invoked when an item is clicked, providing the clicked text.
 */
class ClipboardViewManager(
    val scope: CoroutineScope,
    private val clipboardRepository: ItemListProvider,
    private val shouldShowBanner: TermsLoader,
    private val featureAvailability: FeatureAvailabilityChecker,
    private val bannerStore: ResultSuspendFunction,
    val analytics: EventLogger,
    val onOpen: () -> Unit,
    val onClose: () -> Unit,
    val onTextClick: (String) -> Unit,
) {
    /**
     * The clipboard view associated with the Manager instance.
     */
    var view: ClipboardView? = null

    /**
     * A map holding the original categorized clipboard element details without any colour changes.
     */
    private var categorizedElements: Map<ClipboardCategory, List<ClipboardItem>>? = null

    /**
     * Sets the theme for the clipboard view and configures the background image based on the
     * provided theme.
     *
     * @param theme The theme to be applied.
     * @param isTransparent A flag indicating whether the background should be transparent.
     */
    fun applyTheme(theme: Theme, isTransparent: Boolean) {
        // Does nothing if no view is attached. showClipboard passes these override values to the
        // pager and category adapters when it builds them.
        view?.apply {
            val textColor = ThemeColors.getTextColorRes(theme)
            setBottomBarIconsColor(textColor)
            overrideElementsTextColor = theme.textColor
            overrideElementsBackgroundColor = theme.keyBackgroundColor
            overrideCategoriesColor = theme.textColor
            // Set clipboard background image.
            if (isTransparent) {
                // A transparent background replaces the drawable. Otherwise only the two variants
                // that carry an image change the background, and every other theme leaves it as it
                // was.
                binding.backgroundView.background =
                    ColorDrawable(context.getColor(R.color.transparent))
            } else {
                when (theme) {
                    is Theme.ThemeVariantOne -> theme.displayImageId
                    is Theme.ThemeVariantTwo -> theme.displayImageId
                    else -> null
                }?.let { resId: Int -> binding.backgroundView.setImageResource(resId) }
            }
        }
    }

    /**
     * Logs the event and, when a view is associated, loads the clipboard items into it.
     */
    fun showClipboard() {
        // This is logged on every call, even when no view is attached and nothing is loaded.
        analytics.log(AnalyticsEvent.ClipboardCleared)
        if (view != null) {
            // Items load asynchronously. The view is read again after loading because it may have
            // been detached meanwhile.
            scope.launch {
                // groupBy keeps categories in the order each first appears, so tab and page order
                // follow the order of the returned items.
                val categorizedElements: Map<ClipboardCategory, List<ClipboardItem>> =
                    clipboardRepository.getItems().groupBy { clipboardElement: ClipboardItem ->
                        clipboardElement.category
                    }

                // Keep the original categorized elements.
                this@ClipboardViewManager.categorizedElements = categorizedElements

                // Map the categories and their elements to ClipboardCategoryUIModel and
                // ClipboardUIModel objects.
                this@ClipboardViewManager.view?.let { ui ->
                    val uiModel =
                        transformMap(categorizedElements, { category: ClipboardCategory ->
                            category.toCategoryUIModel(category == ClipboardCategory.Trending, ui.context)
                        }) { elements ->
                            elements.map {
                                // Any item that is not an element becomes the add-item model.
                                // Colours are left null here and filled in by the pager adapter.
                                if (it is ClipboardItem.ClipboardElement) {
                                    ClipboardElementUIModel(
                                        it.name,
                                        it.category,
                                        it.value,
                                        null,
                                        null,
                                    )
                                } else {
                                    ClipboardAddItemUIModel()
                                }
                            }
                        }

                    // Tabs and pager pages both come from uiModel's keys, so tab index i matches
                    // page i.
                    ui.categoriesAdapter.submitList(
                        uiModel.keys.toList().map {
                            it.withOverrideColor(ui.overrideCategoriesColor)
                        },
                    )
                    val pagerAdapter =
                        ClipboardPagerAdapter(
                            context = ui.context,
                            categoryElements = uiModel,
                            textColor = ui.overrideElementsTextColor,
                            backgroundColor = ui.overrideElementsBackgroundColor,
                            onAddClick = FakeDoorUnavailableAction(ui),
                            onItemClick = ElementClickHandler(ui),
                        )
                    ui.binding.pager.adapter = pagerAdapter
                    ui.isVisible = true
                    // Runs only after the clipboard is visible.
                    saveShownNotificationBannerFeature()

                    // Preselect the `Category2` tab, calculate the page index for that, and set it.
                    val preselectedTab =
                        categorizedElements.keys.toList().indexOf(ClipboardCategory.Trending)
                    // indexOf gives -1 when Category2 has no items. ViewPager then clamps that to
                    // the first page.
                    ui.binding.pager.currentItem = preselectedTab
                }
            }
        }
    }

    /**
     * Records the banner only when its terms are enabled and the availability check succeeds with
     * true. A failed check or a false result stores nothing.
     */
    private suspend fun saveShownNotificationBannerFeature() {
        if (!shouldShowBanner().enabled) return
        val result = featureAvailability.checkAvailability(EditorPanel.CLIPBOARD)
        if (result is Result.Success && result.value) {
            bannerStore()
        }
    }
}
