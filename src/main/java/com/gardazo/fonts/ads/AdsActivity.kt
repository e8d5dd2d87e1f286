/*
 * Shows one rewarded ad when the screen is created, turns its outcome into analytics events and a
 * dialog, and then closes the screen. The font name is read before the ad call suspends, so events
 * report the font that was current at launch. An unavailable ad finishes the screen silently, and
 * any other error shows an alert. On success the event flow is collected: Earned logs the reward,
 * and Dismissed shows a message built from the stored ad settings. Both dialogs finish the
 * activity when they are dismissed.
 */
package com.gardazo.fonts.ads

import adconfig.adSettings
import admanager.AdError
import admanager.AdEvent
import admanager.AdManager
import adsettings.RewardScope
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.gardazo.fonts.R
import events.AnalyticsEvent
import logging.Logger
import org.koin.android.ext.android.inject
import preferences.SettingsStore
import repository.FontRepository
import result.AdResult
import tracking.Analytics
import java.time.Duration

class AdsActivity : AppCompatActivity() {
  private val adManager: AdManager by inject()
  private val settingsStore by inject<SettingsStore>()
  private val fontRepository by inject<FontRepository>()
  private val analytics by inject<Analytics>()

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_ads)
    lifecycleScope.launchWhenCreated {
      val fontToUnlockName = fontRepository.currentFont.name
      when (val result = adManager.show(this@AdsActivity)) {
        is AdResult.Error -> {
          Logger.log("Ad error: ${result.error}")
          when (result.error) {
            is AdError.Unavailable -> {
              analytics.logEvent(AnalyticsEvent.AdUnavailable(fontToUnlockName))
              finish()
            }
            else -> {
              analytics.logEvent(AnalyticsEvent.AdLoadingFailed(result.error.reason))
              // The OK button has no handler of its own, so the dismiss listener is what closes
              // the screen after either OK or a cancel.
              AlertDialog.Builder(this@AdsActivity)
                  .setTitle(R.string.ad_loading_failure_alert_title)
                  .setMessage(R.string.ad_loading_failure_alert_message)
                  .setIcon(android.R.drawable.ic_dialog_alert)
                  .setPositiveButton(android.R.string.ok, null)
                  .setOnDismissListener { finish() }
                  .show()
            }
          }
        }
        is AdResult.Success ->
            result.flow.collect { e ->
              when (e) {
                is AdEvent.Earned -> {
                  // Settings are read when the event arrives, not at launch, so a change made
                  // while the ad plays is reflected here.
                  val settings = settingsStore.adSettings
                  val rewardedFontToUnlockName =
                      when (settings.rewardScope) {
                        RewardScope.SINGLE -> fontToUnlockName
                        // With ALL scope, analytics receives this fixed label instead of the font
                        // name.
                        RewardScope.ALL -> "all_locked_fonts"
                      }
                  analytics.logEvent(AnalyticsEvent.AdRewardEarned(rewardedFontToUnlockName))
                  Logger.log("\uD83D\uDE80 Ad reward earned!")
                }
                is AdEvent.Dismissed -> {
                  Logger.log("\uD83D\uDE80 Ad dismissed!")
                  val settings = settingsStore.adSettings
                  val scope =
                      when (settings.rewardScope) {
                        RewardScope.SINGLE ->
                            resources.getString(R.string.ads_unlocked_single_font)
                        RewardScope.ALL -> resources.getString(R.string.ads_unlocked_all_fonts)
                      }
                  val duration =
                      when (settings.rewardDuration) {
                        // The match uses Duration equality, so Duration.ofMinutes(60) also selects
                        // the one-hour string. Any other length, such as 2 hours, falls through to
                        // null.
                        Duration.ofMinutes(30) -> R.string.ads_unlocked_thirty_min
                        Duration.ofHours(1) -> R.string.ads_unlocked_one_hour
                        Duration.ofHours(4) -> R.string.ads_unlocked_four_hours
                        Duration.ofDays(1) -> R.string.ads_unlocked_one_day
                        else -> null
                      }
                  // The fallback strips the ISO-8601 prefix, so 2 hours prints "PT2H" and becomes
                  // "2H". Two days prints "PT48H" and becomes "48H".
                  val message =
                      duration?.let { durationRes -> resources.getString(durationRes, scope) }
                          ?: resources.getString(
                              R.string.ads_unlocked_unspecified_duration,
                              settings.rewardDuration.toString().removePrefix("PT"),
                          )
                  AlertDialog.Builder(this@AdsActivity)
                      .setTitle("\uD83C\uDF89")
                      .setMessage(message)
                      .setPositiveButton(android.R.string.ok, null)
                      .setOnDismissListener { finish() }
                      .show()
                }
                else -> Unit
              }
            }
      }
    }
  }

  companion object
}
