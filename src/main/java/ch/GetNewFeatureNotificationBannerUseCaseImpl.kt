/*
 * Chooses at most one editor panel to announce in a new-feature banner. It reads the first
 * installed version and the panels already shown. A panel is kept only if its label version is not
 * older than that install, its flag is on, and it has not been shown.
 */
package ch

import app.ads.port.AdConfigHolder
import app.bridge.ConsentSaver
import app.editor.EditorPanel
import repository.FeatureRepository
import app.featureflags.FeatureFlag
import app.layout.repo.LayoutResolver
import app.notification.feature.NewFeatureProvider
import app.result.Result
import app.ralvidex.data.UserProgressStorage
import com.gardazo.fonts.domain.keyboard.notificationBanner.entities.NotificationBanner

internal class GetNewFeatureNotificationBannerUseCaseImpl(
    private val remoteConfig: AdConfigHolder,
    private val featureRepository: FeatureRepository,
    private val featureFlagsProvider: LayoutResolver,
    private val getFeaturesAvailabilityConfiguration: ConsentSaver,
) : NewFeatureProvider {
    override suspend fun fetchNewFeature(): NotificationBanner.NewFeature? {
        val panels = EditorPanel.values()
        // remoteConfig is cast to UserProgressStorage to read the first installed version.
        val firstVersionF = (remoteConfig as UserProgressStorage).getFirstVersionInstalled()
        val firstVersion = firstVersionF.split(".").take(3).joinToString(".")
        val shownPanelsResult = featureRepository.getShownNotificationBannerFeatures()
        // Any failed lookup of shown panels gives no banner, so the remaining checks run only on a
        // Success.
        if (shownPanelsResult !is Result.Success) return null
        val shownPanels = shownPanelsResult.value
        // The first match in EditorPanel declaration order wins, and no match yields null.
        return panels.firstOrNull {
            // A null label always passes. For example, label "2.6" against "2.5.1" compares 6 with
            // 5, so the panel qualifies.
            val shouldShow = it.label == null || compareVersions(it.label, firstVersion) >= 0
            shouldShow && isEnabled(it) && it !in shownPanels
        }?.let {
            NotificationBanner.NewFeature(
                content = it,
            )
        }
    }

    /**
     * Maps each panel to its own configuration flag. TEXT_ART also needs the TEXT_ART feature flag
     * to be enabled.
     */
    suspend fun isEnabled(editorPanel: EditorPanel): Boolean {
        return when (editorPanel) {
            EditorPanel.THEMES -> getFeaturesAvailabilityConfiguration().enabled
            EditorPanel.CLIPBOARD -> getFeaturesAvailabilityConfiguration().showBanner
            EditorPanel.TEXT_ART -> {
                getFeaturesAvailabilityConfiguration().showInline && featureFlagsProvider.resolve(FeatureFlag.TEXT_ART).enabled
            }
        }
    }

    /**
     * Compares numerically part by part and returns at the first differing part, so "1.2" equals
     * "1.2.0".
     */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.split(".")
        val y = b.split(".")
        for (i in 0 until maxOf(x.size, y.size)) {
            // Missing parts count as 0. Digits are cut at the first non-digit, so "2-beta" becomes
            // 2 and "beta" becomes 0.
            val p = x.getOrNull(i)?.takeWhile { c -> c.isDigit() }?.toIntOrNull() ?: 0
            val q = y.getOrNull(i)?.takeWhile { c -> c.isDigit() }?.toIntOrNull() ?: 0
            if (p != q) return p.compareTo(q)
        }
        return 0
    }
}
