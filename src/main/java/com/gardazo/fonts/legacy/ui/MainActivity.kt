/*
 * The legacy main screen guides the user to enable this app's keyboard and make it the default,
 * offers a survey prompt at launch, and hands off to TestKeyboardActivity once the default input
 * method belongs to this package. On each onStart, either checkForSurveys runs or, once the survey
 * web page has been opened, only launchTestKeyboardIfEnabled runs. Every survey branch that shows
 * no web page ends in that same keyboard check. When the check fails it sets
 * keyboardEnableRequested, and onWindowFocusChanged repeats the check when the user returns.
 * Pending handler messages are cleared in both onStart and onDestroy.
 */
package com.gardazo.fonts.legacy.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.gardazo.fonts.R
import com.gardazo.fonts.legacy.tracking.overlay.BrimeDex
import com.gardazo.fonts.legacy.ui.web.WebContentActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import data.DataService
import keyboardstatus.isThisKeyboardEnabled
import keyboardstatus.isThisKeyboardSetAsDefaultIME
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.log
import mainscreen.MainHandlerCallback
import mainscreen.SurveyDialogCancelListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import preferences.AppPreferences
import preferencesstore.PreferencesStore
import surveyanalytics.SurveyShownTracker
import surveylinks.SurveyUrlProvider
import surveymodel.Survey
import surveys.LocaleSurveysProvider
import surveys.SurveyAnswerTracker
import surveys.SurveySelector
import surveytrigger.SurveyTrigger

class MainActivity : AppCompatActivity(), KoinComponent {

  /**
   * Null until onCreate builds it. It targets this activity with CLEAR_TOP and NEW_TASK, so
   * starting it brings an existing instance to the top instead of stacking a new one.
   */
  var relaunchIntent: Intent? = null
  /**
   * Assigned in onCreate before the coroutine that reads it is launched; any earlier access throws
   * UninitializedPropertyAccessException.
   */
  lateinit var appPreferences: AppPreferences
  /**
   * Built with the no-looper constructor during construction, so it binds to the looper of the
   * thread creating the activity; each message is passed to MainHandlerCallback, which holds this
   * activity.
   */
  val handler = Handler(MainHandlerCallback(this))

  private val dataService: DataService by inject()
  private val localeFontService: LocaleSurveysProvider by inject()
  private val fontSurveyService: SurveySelector by inject()
  private val surveyRepository: SurveyUrlProvider by inject()
  private val surveyDialogService: SurveyAnswerTracker by inject()
  private val appLaunchTracker: SurveyShownTracker by inject()
  private val brimeDex: BrimeDex by inject()
  private val preferencesStore: PreferencesStore by inject()
  private val appScope: CoroutineScope by inject()

  /**
   * Set when this keyboard was not yet the default input method; the check is repeated when the
   * window regains focus.
   */
  var keyboardEnableRequested = false
  /**
   * Becomes true only after the survey web page is started and is never reset here, so every later
   * onStart skips the survey check.
   */
  var webContentLaunched = false

  /**
   * Observes changes to the secure settings table. While this keyboard is enabled, every change
   * (re)schedules the wait timer message 50 ms later.
   */
  private val secureSettingsObserver: ContentObserver =
    object : ContentObserver(null) {
      // Returning false means changes caused by this observer itself are not reported to onChange.
      override fun deliverSelfNotifications(): Boolean {
        return false
      }

      override fun onChange(selfChange: Boolean) {
        log("secureSettingsChange: ${isThisKeyboardEnabled(applicationContext)}")
        if (isThisKeyboardEnabled(applicationContext)) {
          // Removing before sending collapses a burst of settings changes into one timer message,
          // fired 50 ms after the last change.
          handler.removeMessages(WAIT_FOR_KEYBOARD_ENABLE_REQUEST_TIMER)
          handler.sendMessageDelayed(
            handler.obtainMessage(WAIT_FOR_KEYBOARD_ENABLE_REQUEST_TIMER),
            50
          )
        }
      }
    }

  override fun onBackPressed() {
    super.onBackPressed()
    // finishAffinity after the default handling closes every activity of this task affinity, not
    // only this one.
    finishAffinity()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Reading Firebase.analytics only obtains the analytics instance; the value is discarded.
    fun initializeFBAnalytics() {
      Firebase.analytics
    }
    initializeFBAnalytics()

    appPreferences = AppPreferences(this)

    // Preference initialisation and the one-time IME logging run in the injected scope, so
    // onCreate carries on without waiting for them.
    appScope.launch {
      preferencesStore.initialize()

      val hasSentAnalyticsForDefaultIME =
        appPreferences.sharedPreferences.getBoolean(
          "has_sent_default_ime_analytics",
          false
        )
      // The stored flag limits this to one run per preferences store. For example, a default of
      // "com.example/.Ime" is logged as "comexampleIme", cut to at most 35 characters.
      if (!hasSentAnalyticsForDefaultIME) {
        val currentDefaultIMEId: String =
          Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD).orEmpty()
        val value = currentDefaultIMEId.filter { it.isLetterOrDigit() }
        log("set original_default_ime: ${value.take(35)}")
        appPreferences.sharedPreferences
          .edit()
          .putBoolean(
            "has_sent_default_ime_analytics",
            true
          )
          .apply()
      }
    }

    // Given the activity's lifecycle before the layout is set.
    brimeDex.attach(this@MainActivity, lifecycle)
    setContentView(R.layout.activity_main_legacy)

    relaunchIntent = Intent(this, MainActivity::class.java)
    relaunchIntent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    relaunchIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    log("isThisKeyboardEnabled ${isThisKeyboardEnabled(this)}")
    log("isThisKeyboardSetAsDefaultIME ${isThisKeyboardSetAsDefaultIME(this)}")
  }

  override fun onDestroy() {
    // Removing all three message ids keeps queued messages from reaching the callback after the
    // activity is gone.
    handler.removeMessages(STOP_WAITING_FOR_KEYBOARD_ENABLE_REQUEST)
    handler.removeMessages(WAIT_FOR_KEYBOARD_ENABLE_REQUEST_TIMER)
    handler.removeMessages(ENABLE_KEYBOARD_ON_RISE)
    super.onDestroy()
  }

  override fun onStart() {
    super.onStart()

    // Any wait timer or stop message left from an earlier visit is dropped each time the screen
    // becomes visible.
    handler.removeMessages(WAIT_FOR_KEYBOARD_ENABLE_REQUEST_TIMER)
    handler.removeMessages(STOP_WAITING_FOR_KEYBOARD_ENABLE_REQUEST)

    this.contentResolver.unregisterContentObserver(secureSettingsObserver)

    // After the web content was shown, only the keyboard state is checked again
    if (webContentLaunched) {
      launchTestKeyboardIfEnabled()
    } else {
      lifecycleScope.launch { checkForSurveys() }
    }
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)

    // Runs on every focus change, gained or lost, so the button states reflect changes made in
    // system settings as soon as focus changes.
    setupButtons()
    if (hasFocus && keyboardEnableRequested) {
      log("onWindowFocusChanged isThisKeyboardEnabled ${isThisKeyboardEnabled(this)}")
      log("onWindowFocusChanged isThisKeyboardSetAsDefaultIME ${isThisKeyboardSetAsDefaultIME(this)}")
      launchTestKeyboardIfEnabled()
    }
  }

  /**
   * The change and enable buttons are always in opposite states: change is active only while the
   * keyboard is enabled. The checkmark is shown exactly when the enable button is disabled,
   * meaning the keyboard is enabled.
   */
  fun setupButtons() {
    findViewById<View>(R.id.change_button)
      .also { changeIMEButton ->
        changeIMEButton.setOnClickListener(
          View.OnClickListener {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
              .showInputMethodPicker()
          }
        )
        changeIMEButton.isEnabled = isThisKeyboardEnabled(this)
      }
    (findViewById<View>(R.id.enable_button))
      .also { enableIMEButton ->
        enableIMEButton.setOnClickListener(
          View.OnClickListener { startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)) }
        )
        enableIMEButton.isEnabled = !isThisKeyboardEnabled(this)
      }
    findViewById<View>(R.id.checkmark).visibility =
      if (!findViewById<View>(R.id.enable_button).isEnabled) View.VISIBLE else View.INVISIBLE
  }

  /**
   * Success requires this package to own the current default input method, not merely to be
   * enabled. On success it opens the test screen and closes this task's activities. Otherwise it
   * sets the flag that makes the next focus gain retry.
   */
  fun launchTestKeyboardIfEnabled() {
    val currentAppIMEId = packageName
    val currentDefaultIMEId: String =
      Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD).orEmpty()

    // The default input method is stored as a flattened component name, "package/class", so only
    // the package part is compared. For example, "com.gardazo.fonts/.Ime" gives
    // "com.gardazo.fonts", which matches packageName.
    if (
      !TextUtils.isEmpty(currentDefaultIMEId) &&
        (ComponentName.unflattenFromString(currentDefaultIMEId)!!.packageName == currentAppIMEId)
    ) {
      val listIntent = Intent(this@MainActivity, TestKeyboardActivity::class.java)
      log("starting test activity activity from main")
      listIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      val openTestKeyboardActivity = AdjustEvent("53y482")
      Adjust.trackEvent(openTestKeyboardActivity)
      startActivity(listIntent)
      // Finishing the affinity means back from the test screen does not return here.
      finishAffinity()
    } else {
      this.keyboardEnableRequested = true
    }
  }

  /**
   * Each missing result falls back to the keyboard check. With no surveys for the locale, or no
   * survey selected for the APP_LAUNCH trigger, the user goes straight to
   * launchTestKeyboardIfEnabled.
   */
  private suspend fun checkForSurveys() {
    val launchCount = SurveyTrigger.APP_LAUNCH

    val locale = resources.configuration.locale

    val fsFont = localeFontService.getSurveys(locale)
    if (fsFont == null) {
      launchTestKeyboardIfEnabled()
    } else {
      val surveyResult = fontSurveyService.selectSurvey(fsFont, launchCount)
      if (surveyResult == null) {
        launchTestKeyboardIfEnabled()
      } else {
        // The showing is recorded before the dialog appears, whatever the user answers.
        appLaunchTracker.trackSurveyShown(launchCount)

        AlertDialog.Builder(this)
          .apply {
            setTitle(R.string.surveys_alert_help_improve_fonts)
            setMessage(R.string.surveys_alert_help_description)
            setPositiveButton(R.string.surveys_alert_yes_im_in) { _, _ ->
              appScope.launch { onSurveyAlertDialogDismissed(surveyResult, showWebContent = true) }
            }
            setNegativeButton(R.string.surveys_alert_not_now) { _, _ ->
              appScope.launch { onSurveyAlertDialogDismissed(surveyResult, showWebContent = false) }
            }
            // Cancelling by back or by touching outside goes to this listener, not to
            // onSurveyAlertDialogDismissed, so no answer is tracked on that path.
            setOnCancelListener(SurveyDialogCancelListener(this@MainActivity))
            show()
          }
      }
    }
  }

  /**
   * The answer is always tracked first. A decline goes to the keyboard check. An accept opens the
   * survey URL, and a null URL leaves the screen as it is with no keyboard check.
   */
  private suspend fun onSurveyAlertDialogDismissed(
    surveyResult: Survey,
    showWebContent: Boolean
  ) {
    surveyDialogService.trackAnswer(surveyResult, showWebContent)

    if (!showWebContent) {
      launchTestKeyboardIfEnabled()
    } else {
      val surveyUrl = surveyRepository.getSurveyUrl(surveyResult)

      if (surveyUrl != null) {
        val intent = Intent(this, WebContentActivity::class.java)
        // Assigning flags replaces any earlier ones, so NEW_TASK is the only flag set.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("web_content_activity_key_url", surveyUrl)
        startActivity(intent)
        // Set after starting the page so that on return onStart runs only the keyboard check
        // instead of offering another survey.
        webContentLaunched = true
      }
    }
  }

  companion object {
    // Message ids used with the handler
    private const val WAIT_FOR_KEYBOARD_ENABLE_REQUEST_TIMER = 446
    private const val STOP_WAITING_FOR_KEYBOARD_ENABLE_REQUEST = 447
    private const val ENABLE_KEYBOARD_ON_RISE = 1337
  }
}
