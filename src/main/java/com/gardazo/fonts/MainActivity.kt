/*
 * Guides the user through enabling this keyboard and picking it as the default input method, and
 * reports setup progress to analytics. enableKeyboard registers a secure-settings observer and
 * opens the system input-method settings. When the observer sees the keyboard enabled, it posts a
 * delayed message to the handler, which relaunches this activity through reLaunchTaskIntent. A
 * second delayed message removes the observer after 45 seconds, and onStart cancels both.
 * setupButtons runs on focus gain and after that relaunch; it refreshes the buttons and opens
 * TestKeyboardActivity once the keyboard is the default.
 */
package com.gardazo.fonts

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId

import java.util.concurrent.TimeUnit

import timber.log.Timber

class MainActivity : AppCompatActivity() {

  private lateinit var appPreferences: AppPreferences
  /**
   * Built in onCreate and cleared after its first use, so the handler brings the user back at most
   * once per activity instance; while null, return messages do nothing.
   */
  private var reLaunchTaskIntent: Intent? = null

  /* /
   * Watches secure settings after the user is sent to the IME settings screen.
   * Once this keyboard shows up as enabled, a return to this activity is scheduled
   * shortly afterwards. */
  private val secureSettingsChanged = object : ContentObserver(null) {
    // Returning false means changes made through this observer itself are not reported to it.
    override fun deliverSelfNotifications(): Boolean {
      return false
    }

    override fun onChange(selfChange: Boolean) {
      Timber.d("secureSettingsChange: " + isKeyboardEnabled(applicationContext))
      if (isKeyboardEnabled(applicationContext)) {
        getBackHereHandler.removeMessages(KEY_MESSAGE_RETURN_TO_APP)
        // Removing the pending message first leaves at most one return queued, so a burst of
        // settings writes within 50 ms yields a single relaunch.
        getBackHereHandler.sendMessageDelayed(getBackHereHandler.obtainMessage(KEY_MESSAGE_RETURN_TO_APP), 50)
      }
    }
  }

  /* /
   * Brings this activity back to the front once the keyboard has been enabled,
   * or stops observing settings when the waiting period runs out. */
  private val getBackHereHandler = object : Handler() {
    override fun handleMessage(msg: Message) {
      when (msg.what) {
        KEY_MESSAGE_RETURN_TO_APP -> if (reLaunchTaskIntent != null) {
          startActivity(reLaunchTaskIntent)
          reLaunchTaskIntent = null
          // Refreshes buttons and analytics right away rather than waiting for the next focus
          // change.
          setupButtons()
        }
        KEY_MESSAGE_UNREGISTER_LISTENER -> unregisterSettingsObserverNow()
        else -> super.handleMessage(msg)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_main)

    appPreferences = AppPreferences(this)

    // CLEAR_TOP makes the relaunch reuse the existing MainActivity and drop any activities stacked
    // above it in its task.
    reLaunchTaskIntent = Intent(this, MainActivity::class.java)
    reLaunchTaskIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    reLaunchTaskIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    val isKbEnabled = SetupSupport.isThisKeyboardEnabled(this)
    val isKbDefaultIME = SetupSupport.isThisKeyboardSetAsDefaultIME(this)

    Timber.d("isThisKeyboardEnabled $isKbEnabled")
    Timber.d("isThisKeyboardSetAsDefaultIME $isKbDefaultIME")

    // The flag is set only after the property is sent, so this block runs once per stored
    // preferences.
    if (!appPreferences.hasSentDefaultIMEAnalytics) {
      // Keeps only letters and digits, then at most 35 characters, e.g. "com.example.ime/.Latin"
      // becomes "comexampleimeLatin".
      val defaultIME = SetupSupport.defaultIME(this)
          .filter { it.isLetterOrDigit() }
          .take(35)
      Timber.d("set original_default_ime: $defaultIME");
      FirebaseAnalytics.getInstance(this).setUserProperty("original_default_ime", defaultIME)
      appPreferences.hasSentDefaultIMEAnalytics = true
    }

    // The token is never stored; only whether one was returned is logged, and a failed task is
    // logged and ignored.
    FirebaseInstanceId.getInstance().instanceId
        .addOnCompleteListener(OnCompleteListener { task ->
          if (!task.isSuccessful) {
            Timber.w(task.exception, "getInstanceId failed")
            return@OnCompleteListener
          }

          // Get new Instance ID token
          val token = task.result?.token

          Timber.d("Token retrieved: ${token != null}")
        })
  }

  /**
   * Cancels any pending return to this activity and stops observing settings
   */
  override fun onStart() {
    super.onStart()

    getBackHereHandler.removeMessages(KEY_MESSAGE_RETURN_TO_APP)
    unregisterSettingsObserverNow()
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    // These values are only logged; setupButtons reads the state again itself.
    val isKbEnabled = SetupSupport.isThisKeyboardEnabled(this)
    val isKbDefaultIME = SetupSupport.isThisKeyboardSetAsDefaultIME(this)
    Timber.d("onWindowFocusChanged isThisKeyboardEnabled $isKbEnabled")
    Timber.d("onWindowFocusChanged isThisKeyboardSetAsDefaultIME $isKbDefaultIME")

    // Focus returns after the settings screen or the input-method picker closes, so the buttons
    // reflect any change made there.
    if (hasFocus) setupButtons()
  }

  private fun setupButtons() {
    FirebaseAnalytics.getInstance(this)
        .setUserProperty("kb_set_as_default", SetupSupport.isThisKeyboardSetAsDefaultIME(this).toString())
    FirebaseAnalytics.getInstance(this)
        .setUserProperty("kb_enabled", SetupSupport.isThisKeyboardEnabled(this).toString())

    findViewById<View>(R.id.change_button).setOnClickListener { changeKeyboard() }
    // The change button is enabled only once the keyboard is enabled, and the enable button is the
    // reverse, so exactly one of them is active.
    findViewById<View>(R.id.change_button).isEnabled = SetupSupport.isThisKeyboardEnabled(this)

    // if keyboard isn't setup, main button should be to setup keyboard
    findViewById<View>(R.id.enable_button).setOnClickListener { enableKeyboard() }
    findViewById<View>(R.id.enable_button).isEnabled = !SetupSupport.isThisKeyboardEnabled(this)

    // keyboard is enabled and this step is complete
    findViewById<View>(R.id.checkmark).visibility = if (findViewById<View>(R.id.enable_button).isEnabled) View.INVISIBLE else View.VISIBLE

    // These events are logged on every call, which includes each regain of focus.
    if (SetupSupport.isThisKeyboardEnabled(this)) {
      FirebaseAnalytics.getInstance(this).logEvent("kb_enabled", null)
      AppEventsLogger.newLogger(this).logEvent("kb_enabled")
      AppEventsLogger.newLogger(this).logEvent("FindLocation")
    }

    // Runs on every call while the keyboard is the default, so each regain of focus logs the
    // Adjust event again and reopens the test screen.
    if (SetupSupport.isThisKeyboardSetAsDefaultIME(this)) {
      FirebaseAnalytics.getInstance(this).logEvent("kb_set_as_default", null)
      AppEventsLogger.newLogger(this).logEvent("kb_set_as_default")
      AppEventsLogger.newLogger(this).logEvent("fb_mobile_tutorial_completion")

      val testIntent = Intent(this, TestKeyboardActivity::class.java)
      Timber.d("starting test activity activity from main")
      testIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      val event = AdjustEvent(EVENT_TOKEN)
      Adjust.trackEvent(event)

      startActivity(testIntent)
    }
  }

  private fun unregisterSettingsObserverNow() {
    // Cancels the pending timeout so it does not fire after the observer is already gone.
    getBackHereHandler.removeMessages(KEY_MESSAGE_UNREGISTER_LISTENER)
    contentResolver.unregisterContentObserver(secureSettingsChanged)
  }

  private fun changeKeyboard() {
    val imeManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The picker is a system dialog; its outcome is picked up through onWindowFocusChanged.
    imeManager.showInputMethodPicker()
  }

  private fun enableKeyboard() {
    // notifyForDescendants is true, so a change to any secure setting triggers onChange, which
    // then checks whether this keyboard is enabled.
    contentResolver.registerContentObserver(Settings.Secure.CONTENT_URI, true, secureSettingsChanged)

    getBackHereHandler.removeMessages(KEY_MESSAGE_UNREGISTER_LISTENER)
    // 60 * 0.75 = 45.0, truncated to 45 seconds, which is 45000 ms before the observer is removed.
    getBackHereHandler.sendMessageDelayed(getBackHereHandler.obtainMessage(KEY_MESSAGE_UNREGISTER_LISTENER),
        TimeUnit.SECONDS.toMillis((60 * 0.75).toLong()))

    val languageSettingsIntent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
    // Assigning flags replaces any existing ones; the next two lines add to that set.
    languageSettingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    languageSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    languageSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

    try {
      startActivity(languageSettingsIntent)
    } catch (e: ActivityNotFoundException) {
      Timber.e(e)
      Toast.makeText(this, R.string.setup_wizard_step_one_action_error_no_settings_activity,
          Toast.LENGTH_LONG).show()
    }

  }

  /**
   * Called from the settings observer, which passes the application context.
   */
  fun isKeyboardEnabled(context: Context): Boolean {
    return SetupSupport.isThisKeyboardEnabled(context)
  }

  companion object {
    /**
     * what values that tell the handler's two message types apart.
     */
    private val KEY_MESSAGE_RETURN_TO_APP = 446
    private val KEY_MESSAGE_UNREGISTER_LISTENER = 447
    private const val EVENT_TOKEN = "53y482"
  }
}
