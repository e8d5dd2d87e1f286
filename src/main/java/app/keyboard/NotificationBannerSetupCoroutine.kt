/*
 * Decides whether to show a new-feature notification banner and, if so, sets its text, calls i
 * with visible true, and wires its dismiss and redirect clicks. The function returns early inside
 * the service's own app, when shouldSkipNotificationBanner says so, when the setting is disabled,
 * when too few sessions have passed since the last dismiss, or when no feature is pending. The
 * configuration is fetched whenever isNotificationBannerConfigurationLoaded is false, before
 * notificationBannerSetting is read.
 */
package app.keyboard

import app.analytics.events.AnalyticsEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.e
import androidx.compose.ui.platform.i
import androidx.constraintlayout.widget.Group
import com.gardazo.fonts.R
import com.gardazo.fonts.domain.keyboard.notificationBanner.entities.NotificationBanner
import com.gardazo.fonts.keyboard.keyboardfiredactivity.KeyboardFiredActivity
import com.gardazo.fonts.keyboard.keyboardfiredactivity.KeyboardFiredActivityInitialContent
import app.editor.EditorPanel
import app.ui.click.DispatchClickListener
import kotlinx.coroutines.launch

suspend fun LegacyFontsInputMethodService.setupNotificationBanner() {
    if (isInOwnApp()) {
        return
    }
    if (shouldSkipNotificationBanner(notificationBanner.context)) {
        return
    }
    // The enabled check below reads the lateinit field, so a first call waits here until the
    // configuration is loaded.
    if (!isNotificationBannerConfigurationLoaded) {
        NotificationBannerConfigFetch(this@setupNotificationBanner).fetch()
    }
    if (!this.notificationBannerSetting.enabled) {
        return
    }
    // The banner only shows once enough sessions have passed since it was last dismissed
    if (getSessionCountSinceLastNotificationBannerDismissUseCase() + 1 < 5) {
        // With a stored count of 3, 3 + 1 = 4 is below 5, so the increase use case runs and
        // nothing shows; a count of 4 gives 5 and setup goes on without the count being increased.
        increaseSessionCountSinceLastNotificationBannerDismissUseCase()
        return
    }
    // A null result ends setup before any view is touched.
    val newFeature = getNewFeatureNotificationBannerUseCase.fetchNewFeature() ?: return
    val feature = newFeature.content
    // The !! throws NullPointerException if container is still null here.
    val notificationBannerContainer = this.container!!
    val notificationBannerText =
        notificationBannerContainer.findViewById<TextView>(R.id.notification_text)
    val notificationBannerTextResources = notificationBannerText.resources
    // This when is an expression without else, so a new EditorPanel value needs a branch here
    // before it compiles.
    val notificationBannerTextString = when (feature) {
        EditorPanel.THEMES ->
            notificationBannerTextResources.getString(R.string.notification_banner_new_feature_themes)
        // Text art shares the clipboard string.
        EditorPanel.CLIPBOARD, EditorPanel.TEXT_ART ->
            notificationBannerTextResources.getString(R.string.notification_banner_new_feature_clipboard)
    }
    notificationBannerText.text = notificationBannerTextString
    notificationBanner.i(
        visible = true,
        heightFrom = 0f,
        heightTo = resources.getDimension(R.dimen.notification_banner_height),
        afterShow = {
            val textWidth = notificationBannerText.measuredWidth
            val containerWidth =
                (notificationBannerText.parent as? View)?.measuredWidth ?: textWidth
            val scrollDistance = textWidth - containerWidth
            if (scrollDistance > 15) {
                // For a 400 px text in a 300 px parent scrollDistance is 100, so e gets -100f; 15
                // px of overflow or less, or a parent that is not a View, skips the call.
                notificationBannerText.e(-scrollDistance.toFloat(), this.mainCoroutineScope)
            }
        },
    )
    eventLogger.log(AnalyticsEvent.NotificationBannerShown(NotificationBanner.NewFeature(feature)))
    val notificationBannerDismissButton =
        notificationBannerContainer.findViewById<ImageView>(R.id.notification_dismiss_button)
    // Dismissing stores the banner as shown, resets the session count, collapses the banner and logs.
    notificationBannerDismissButton.setOnClickListener(DispatchClickListener(this, feature, 8))
    val notificationBannerRedirectGroup =
        notificationBannerContainer.findViewById<Group>(R.id.notification_banner_redirect_group)
    // Every redirect click calls i with visible false and the heights reversed, and logs the
    // action event even when the clipboard or text art branch does nothing.
    val onRedirectClick: (View) -> Unit = {
        notificationBanner.i(
            visible = false,
            heightFrom = resources.getDimension(R.dimen.notification_banner_height),
            heightTo = 0f,
        )
        when (feature) {
            // isInOwnApp is read again at click time rather than taken from the check at the top.
            EditorPanel.THEMES ->
                KeyboardFiredActivity.start(
                    context = this@setupNotificationBanner,
                    content = KeyboardFiredActivityInitialContent.KeyboardThemes,
                    clearTask = !isInOwnApp(),
                )
            // Clipboard and text art open only if their view already exists; otherwise the click
            // just collapses the banner.
            EditorPanel.CLIPBOARD ->
                if (clipboardViewManager.view != null) {
                    // showClipboard runs in a coroutine on the manager's own scope, not inside the
                    // listener.
                    clipboardViewManager.scope.launch {
                        clipboardViewManager.showClipboard()
                    }
                }
            EditorPanel.TEXT_ART -> this.textArtViewManager.talleTorView?.let {
                textArtViewManager.coroutineScope.launch {
                    textArtViewManager.showTextArt()
                }
            }
        }
        eventLogger.log(
            AnalyticsEvent.NotificationBannerActionTaken(
                NotificationBanner.NewFeature(
                    feature,
                ),
            ),
        )
    }
    // A Group does not dispatch clicks itself, so the listener goes on every referenced view
    for (id in notificationBannerRedirectGroup.referencedIds) {
        // Each id is looked up from the group's root view; an id missing there yields null and the
        // call throws.
        notificationBannerRedirectGroup.rootView.findViewById<View>(id).setOnClickListener { onRedirectClick(it) }
    }
}
