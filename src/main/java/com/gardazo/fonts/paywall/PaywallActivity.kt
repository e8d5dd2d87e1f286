/*
 * Shows a subscription paywall with an image carousel that advances by itself, a free-trial
 * checkbox that picks which subscription is offered, price and trial texts built from billing
 * details, and buttons for close, restore, terms, privacy and purchase. onCreate binds the views,
 * logs the opening and starts the carousel timer. It defers checkbox setup with post, because
 * expandCheckboxTouchArea needs measured bounds and is also where the checkbox field that
 * getSubscriptionConfigKey reads gets assigned. The price helpers and the purchase flow all
 * resolve the product id through getSubscriptionConfigKey, so they follow the checkbox state.
 * During a purchase the keyboard is switched to a fallback font, and the previously selected font
 * is restored on success, cancel and error.
 */
package com.gardazo.fonts.paywall

import android.graphics.Rect
import android.os.Bundle
import android.view.TouchDelegate
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.helper.widget.Carousel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import billing.BillingRepository
import billing.Duration
import billing.PurchaseResult
import com.gardazo.fonts.R
import com.gardazo.fonts.legacy.font.Normal
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import handlers.TosClickListener
import keyboard.FontSelectionCallback
import keyboard.FontStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import listeners.PaywallClickListener
import org.koin.android.ext.android.inject
import java.util.Timer
import java.util.TimerTask

/**
 * Dependencies are injected lazily through Koin, so each one resolves on first use rather than
 * when the activity is constructed.
 */
class PaywallActivity : AppCompatActivity() {
  private val remoteConfig: FirebaseRemoteConfig by inject()
  private val billing: BillingRepository by inject()
  private val fontManager: FontStore by inject()
  private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)

  /**
   * One Timer thread drives the carousel and is cancelled in onDestroy; a cancelled Timer cannot
   * schedule new tasks.
   */
  private val timer = Timer()

  private lateinit var closeButton: ImageButton
  private lateinit var restoreButton: TextView
  private lateinit var continueButton: ImageButton

  private lateinit var checkbox: CheckBox
  private lateinit var checkboxBorder: View
  private lateinit var checkboxFreeTrialTitle: TextView
  private lateinit var checkboxFreeTrialSubtitle: TextView
  private lateinit var subscriptionDescription: TextView
  private lateinit var freeTrialDuration: TextView
  private lateinit var tosButton: TextView
  private lateinit var privacyPolicyButton: TextView
  private lateinit var carousel: Carousel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_paywall)

    // This is logged on every onCreate, so a recreated activity logs the opening again.
    analytics.logEvent(
      "paywall_opened",
      Bundle().apply {
        putString("current_font", fontManager.selectedFont.analyticsName())
      }
    )

    closeButton = findViewById(R.id.paywallCloseButton)
    restoreButton = findViewById(R.id.paywallRestoreButton)
    continueButton = findViewById(R.id.paywallContinueButton)
    checkboxFreeTrialTitle = findViewById(R.id.paywallCheckboxFreeTrialTitle)
    checkboxFreeTrialSubtitle = findViewById(R.id.paywallCheckboxFreeTrialSubtitle)
    subscriptionDescription = findViewById(R.id.paywallSubscriptionDescription)
    freeTrialDuration = findViewById(R.id.paywallFreeTrialDuration)
    tosButton = findViewById(R.id.paywallTosButton)
    privacyPolicyButton = findViewById(R.id.paywallPrivacyPolicyButton)
    carousel = findViewById(R.id.carousel)

    // The task first runs after 3000 ms and then every 3000 ms on the timer thread. It touches
    // views only while the activity is at least RESUMED, and switches to the UI thread because
    // views must not be changed from another thread.
    timer.schedule(
      object : TimerTask() {
        override fun run() {
          if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
            runOnUiThread {
              // Advances with a 300 ms transition until the last item. With the 11 images, index
              // 10 jumps back to 0 without animation.
              if (carousel.currentIndex < carousel.count - 1) {
                carousel.transitionToIndex(carousel.currentIndex + 1, 300)
              } else {
                carousel.jumpToIndex(0)
              }
            }
          }
        }
      },
      3000,
      3000
    )

    closeButton.setOnClickListener(PaywallClickListener(this, 0))

    // Runs in lifecycleScope, so it is cancelled with the activity. The paywall closes only if a
    // subscription is active after the restore; otherwise it stays open with no message.
    restoreButton.setOnClickListener {
      lifecycleScope.launch {
        billing.restorePurchases()

        if (billing.hasActiveSubscription()) {
          finish()
        }
      }
    }

    continueButton.setOnClickListener { view -> onContinueClicked(view) }

    // post runs the setup after the container has been laid out, so getHitRect returns real bounds
    // instead of an empty rect.
    findViewById<View>(R.id.paywallCheckboxContainerLayout).post(::expandCheckboxTouchArea)

    tosButton.setOnClickListener(TosClickListener(this, 7))

    privacyPolicyButton.setOnClickListener(PaywallClickListener(this, 1))

    // The adapter serves the 11 drawable ids in mData, and populate skips any view that is not an
    // ImageView.
    carousel.setAdapter(
      object : Carousel.Adapter {
        /**
         * Adds the content pane - in this case an image view
         */
        override fun populate(view: View, i: Int) {
          (view as? ImageView)?.let { imageView ->
            imageView.setImageResource(mData[i])
          }
        }

        // Nothing needs to happen when the carousel settles on an item.
        override fun onNewItem(index: Int) {
        }

        /**
         * Returns the number of items
         */
        override fun count(): Int {
          return mData.size
        }

        private val mData =
          listOf(
            R.drawable.paywall_carousel_20,
            R.drawable.paywall_carousel_21,
            R.drawable.paywall_carousel_22,
            R.drawable.paywall_carousel_23,
            R.drawable.paywall_carousel_24,
            R.drawable.paywall_carousel_25,
            R.drawable.paywall_carousel_26,
            R.drawable.paywall_carousel_27,
            R.drawable.paywall_carousel_28,
            R.drawable.paywall_carousel_29,
            R.drawable.paywall_carousel_30
          )
      }
    )
  }

  /**
   * Widens the checkbox tap target through a TouchDelegate on its parent. It also fills the trial
   * and pricing texts for the current checked state and wires the checkbox click listener.
   */
  private fun expandCheckboxTouchArea() {
    val checkboxRect = Rect()

    checkbox = findViewById(R.id.paywallCheckbox)
    checkbox.getHitRect(checkboxRect)
    // left is set to an absolute 52 px in parent coordinates and right is moved out by 12 px. For
    // example, a hit rect of (80, 10, 120, 50) becomes (52, 10, 132, 50).
    checkboxRect.left = 52 // move the left touch edge
    checkboxRect.right += 12 // move the right touch edge

    // A view holds only one touchDelegate, so this replaces any earlier delegate on the parent.
    val parent = checkbox.parent as? View
    parent?.touchDelegate = TouchDelegate(checkboxRect, checkbox)

    checkboxBorder = findViewById(R.id.paywallCheckboxBorder)

    // The texts are filled in a coroutine because both helpers suspend on billing lookups. The
    // checked state is read once at launch, and this block does not run again when the checkbox is
    // toggled.
    lifecycleScope.launch {
      val isFreeTrial = checkbox.isChecked

      freeTrialDuration.text = getString(R.string.paywall_free_trial_description, freeTrialDurationString())

      if (isFreeTrial) {
        subscriptionDescription.text = getString(
          R.string.paywall_subscription_pricing_free_trial,
          freeTrialDurationString(),
          subscriptionPriceString(),
        )
      } else {
        subscriptionDescription.text = getString(
          R.string.paywall_subscription_pricing_no_free_trial,
          subscriptionPriceString(),
        )
      }
    }

    checkbox.setOnClickListener(PaywallButtonListener(this, 1))
  }

  /**
   * Builds the trial-length text from the selected product's free trial. A value of 1 picks the
   * singular string with no argument; for example, 3 days gives the plural days string formatted
   * with 3. With no details or no trial, the unit falls back to DAYS and the plural string is
   * formatted with null.
   */
  private suspend fun freeTrialDurationString(): String {
    val subscriptionDetails = billing.getSubscriptionDetails(getSubscriptionConfigKey())
    val freeTrialUnit = subscriptionDetails?.freeTrial()?.durationUnit ?: Duration.DAYS
    val isSingular = subscriptionDetails?.freeTrial()?.value == 1

    val freeTrialDurationUnitStringId = when (freeTrialUnit) {
      Duration.DAYS -> if (isSingular) R.string.paywall_free_trial_units_day else R.string.paywall_free_trial_units_days
      Duration.WEEKS -> if (isSingular) R.string.paywall_free_trial_units_week else R.string.paywall_free_trial_units_weeks
      Duration.MONTHS -> if (isSingular) R.string.paywall_free_trial_units_month else R.string.paywall_free_trial_units_months
      Duration.YEARS -> if (isSingular) R.string.paywall_free_trial_units_year else R.string.paywall_free_trial_units_years
    }

    return if (isSingular) getString(freeTrialDurationUnitStringId) else getString(freeTrialDurationUnitStringId, subscriptionDetails?.freeTrial()?.value)
  }

  /**
   * Joins the product's formatted price with a period suffix chosen the same way as the trial
   * text. A value of 1 uses the singular string; otherwise the plural string is formatted with the
   * period object. When details are missing, the price part is empty.
   */
  private suspend fun subscriptionPriceString(): String {
    val subscriptionDetails = billing.getSubscriptionDetails(getSubscriptionConfigKey())
    val periodUnit = subscriptionDetails?.period()?.durationUnit ?: Duration.DAYS
    val isSingular = subscriptionDetails?.period()?.value == 1

    val periodUnitStringId = when (periodUnit) {
      Duration.DAYS -> if (isSingular) R.string.paywall_periodicity_day else R.string.paywall_periodicity_days
      Duration.WEEKS -> if (isSingular) R.string.paywall_periodicity_week else R.string.paywall_periodicity_weeks
      Duration.MONTHS -> if (isSingular) R.string.paywall_periodicity_month else R.string.paywall_periodicity_months
      Duration.YEARS -> if (isSingular) R.string.paywall_periodicity_year else R.string.paywall_periodicity_years
    }

    val formattedPrice = subscriptionDetails?.skuDetails?.price ?: ""
    val formattedPeriod = if (isSingular) getString(periodUnitStringId) else getString(periodUnitStringId, subscriptionDetails?.period())

    return formattedPrice + formattedPeriod
  }

  /**
   * Needs checkbox to be assigned by expandCheckboxTouchArea first; calling this earlier throws
   * UninitializedPropertyAccessException. Checked returns the remote-config trial product id,
   * unchecked returns the no-trial one.
   */
  private fun getSubscriptionConfigKey(): String {
    return if (checkbox.isChecked)
      remoteConfig["main_subscription_free_trial"].asString()
    else
      remoteConfig["main_subscription_no_free_trial"].asString()
  }

  /**
   * Stops the carousel task before the activity is torn down.
   */
  override fun onDestroy() {
    timer.cancel()
    super.onDestroy()
  }

  /**
   * Switches the keyboard to a fallback font, starts the purchase and reacts to each
   * PurchaseResult, reselecting the remembered font as each branch requires.
   */
  fun onContinueClicked(view: View) {
    val selectFontCallback = FontSelectionCallback.instance
    val selectedFont = fontManager.selectedFont

    // Switch the keyboard to the stored fallback font, or to Normal when it is missing
    selectFontCallback?.let { callback ->
      val fontStore = callback.fontStore
      // If the stored fallback name matches no font, this uses the font named like the Normal
      // class; first throws NoSuchElementException when that font is absent too.
      val fallbackFont = fontStore.fonts.firstOrNull { it.name == fontStore.fallbackFontName }
        ?: fontStore.fonts.first { it.name == Normal::class.simpleName!! }
      callback.selectFont(fallbackFont, false)
    }

    lifecycleScope.launch {
      // Decided once, before purchasing, by comparing the current key with the trial key. If both
      // remote values are equal, this is true for either checkbox state.
      val isFreeTrial = getSubscriptionConfigKey() == remoteConfig["main_subscription_free_trial"].asString()

      // false means the purchase could not be started, so the error is logged, the previous font
      // is restored and the flow stops.
      val result = billing.purchaseSubscription(this@PaywallActivity, getSubscriptionConfigKey())

      if (!result) {
        analytics.logEvent(
          "paywall_subscription_error",
          Bundle().apply {
            putString("current_font", fontManager.selectedFont.analyticsName())
          }
        )
        Toast.makeText(view.context, "Error subscribing!", Toast.LENGTH_SHORT).show()
        selectFontCallback?.selectFont(selectedFont, false)
        return@launch
      }

      // collect suspends while the flow emits and handles each result in turn; finish leads to
      // destroy, which cancels lifecycleScope and ends the collection.
      billing.purchaseResults().collect { purchaseResult ->
        when (purchaseResult) {
          PurchaseResult.PURCHASED -> {
            analytics.logEvent(
              "paywall_subscription_purchased",
              Bundle().apply {
                putString("current_font", fontManager.selectedFont.analyticsName())
                putBoolean("free_trial_enabled", isFreeTrial)
              }
            )

            selectFontCallback?.selectFont(selectedFont, false)
            finish()
          }
          PurchaseResult.CANCELED -> {
            analytics.logEvent(
              "paywall_subscription_canceled",
              Bundle().apply {
                putString("current_font", fontManager.selectedFont.analyticsName())
              }
            )

            selectFontCallback?.selectFont(selectedFont, false)
          }
          PurchaseResult.ERROR -> {
            analytics.logEvent(
              "paywall_subscription_error",
              Bundle().apply {
                putString("current_font", fontManager.selectedFont.analyticsName())
              }
            )

            selectFontCallback?.selectFont(selectedFont, false)
          }
          // PENDING is treated as a purchase only if the billing check already reports an active
          // subscription. Otherwise nothing is logged and the fallback font stays selected.
          PurchaseResult.PENDING -> {
            if (billing.hasActiveSubscription()) {
              analytics.logEvent(
                "paywall_subscription_purchased",
                Bundle().apply {
                  putString("current_font", fontManager.selectedFont.analyticsName())
                  putBoolean("free_trial_enabled", isFreeTrial)
                }
              )

              selectFontCallback?.selectFont(selectedFont, false)
              finish()
            }
          }
        }
      }
    }
  }

  companion object
}
