/*
 * Drives the keyboard setup screen: it shows enable and switch buttons for this app's input
 * method, may offer a launch survey, and hands over to TestKeyboardActivity once this app is the
 * default input method. A Handler runs three delayed message kinds that ButtonClickListener and
 * SecureSettingsObserver also post: relaunch this activity, stop observing secure settings, and
 * show the setup hint. On each start, a pending relaunch or unregister is cancelled and the
 * observer removed. Then the default check runs either at once, after a survey page, or after the
 * survey dialog is answered. Focus gain refreshes the buttons and repeats the default check after
 * a failed one.
 */
package com.gardazo.fonts.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.fonts.core.data.survey.SurveyEventTracker
import app.fonts.core.data.survey.SurveyStateStore
import app.fonts.core.keyboard.KeyboardStatus
import app.fonts.core.preferences.AppPreferences
import app.fonts.core.surveys.domain.model.Survey
import app.fonts.core.surveys.domain.model.SurveyTrigger
import app.fonts.core.surveys.domain.usecase.SurveyAnswerRecorder
import app.fonts.core.surveys.domain.usecase.SurveyDisplayer
import app.fonts.core.surveys.domain.usecase.SurveyFetcher
import app.fonts.core.surveys.domain.usecase.SurveyUrlResolver
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.facebook.appevents.AppEventsLogger
import com.gardazo.fonts.R
import com.gardazo.fonts.tracking.overlay.BrimeDex
import com.gardazo.fonts.ui.web.WebContentActivity
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class MainActivity : AppCompatActivity(), KoinComponent {

    /**
     * The handler dispatches on these values, so they must stay distinct from each other.
     */
    companion object {
        const val WHAT_PERFORM_RELAUNCH = 446
        const val WHAT_UNREGISTER_CONTENT_OBSERVER = 447
        const val WHAT_SHOW_SETUP_HINT_IF_NOT_RECENTLY_SHOWN = 1337
    }

    /**
     * Built without a Looper, so it binds to the thread that creates the activity, the main
     * thread. Handled codes return true; any other code returns false.
     */
    val handler = Handler(Handler.Callback { msg ->
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (msg.what) {
            WHAT_PERFORM_RELAUNCH -> {
                // relaunchIntent is set in onCreate and cleared here, so only the first relaunch
                // message after creation restarts the activity; later ones do nothing.
                relaunchIntent?.let { intent ->
                    startActivity(intent)
                    relaunchIntent = null
                    refreshKeyboardState()
                }
                true
            }
            WHAT_UNREGISTER_CONTENT_OBSERVER -> {
                // Other queued unregister messages are dropped too, so one delivery ends the whole
                // scheduled batch.
                handler.removeMessages(WHAT_UNREGISTER_CONTENT_OBSERVER)
                contentResolver.unregisterContentObserver(secureSettingsChanged)
                true
            }
            WHAT_SHOW_SETUP_HINT_IF_NOT_RECENTLY_SHOWN -> {
                // Starts the hint on every delivery; this branch keeps no record of earlier
                // showings.
                startActivity(Intent(this@MainActivity, SetupHintActivity::class.java))
                true
            }
            else -> false
        }
    })

    private lateinit var appPreferences: AppPreferences

    private val surveyFetcher by inject<SurveyFetcher>()

    private val surveyDisplayer by inject<SurveyDisplayer>()

    private val surveyUrlResolver by inject<SurveyUrlResolver>()

    private val surveyAnswerRecorder by inject<SurveyAnswerRecorder>()

    private val surveyEventTracker by inject<SurveyEventTracker>()

    /**
     * Set when a default check finds another input method is default; onWindowFocusChanged then
     * repeats the check on each focus gain. Nothing in this class sets it back to false.
     */
    private var needsDefaultImeCheck = false

    /**
     * Set once the survey web page opens, so every later onStart skips surveys and runs the
     * default check; it is never reset.
     */
    private var returnedFromSurvey = false

    private var relaunchIntent: Intent? = null

    private val brimeDex by inject<BrimeDex>()

    private val surveyStateStore by inject<SurveyStateStore>()

    private val scope by inject<CoroutineScope>()

    /**
     * With a null handler, onChange runs on a binder thread rather than the main thread, which is
     * why SecureSettingsObserver only posts to handler.
     */
    val secureSettingsChanged = SecureSettingsObserver(this, null)

    /**
     * Runs on each focus gain and after a relaunch, so the kb_enabled events are logged each
     * time while the keyboard is enabled. The checkmark is visible exactly when the enable button
     * is disabled.
     */
    private fun refreshKeyboardState() {
        FirebaseAnalytics.getInstance(this)
            .setUserProperty("kb_set_as_default", KeyboardStatus.isDefault(this).toString())
        FirebaseAnalytics.getInstance(this)
            .setUserProperty("kb_enabled", KeyboardStatus.isEnabled(this).toString())

        // Listeners are set again on every refresh. The change button is enabled only while the
        // keyboard is enabled and the enable button only while it is not, so exactly one is
        // active.
        val changeIMEButton = findViewById<View>(R.id.change_button)
        changeIMEButton.setOnClickListener(ButtonClickListener(0,this@MainActivity))
        changeIMEButton.isEnabled = KeyboardStatus.isEnabled(this)

        val enableIMEButton = findViewById<View>(R.id.enable_button)
        enableIMEButton.setOnClickListener(ButtonClickListener( 1, this@MainActivity))
        enableIMEButton.isEnabled = !KeyboardStatus.isEnabled(this)

        val checkMark = findViewById<View>(R.id.checkmark)
        checkMark.visibility = if (enableIMEButton.isEnabled) View.INVISIBLE else View.VISIBLE

        if (KeyboardStatus.isEnabled(this)) {
            FirebaseAnalytics.getInstance(this).logEvent("kb_enabled", null)
            AppEventsLogger.newLogger(this).logEvent("kb_enabled")
            AppEventsLogger.newLogger(this).logEvent("FindLocation")
        }
    }

    private fun checkIfSetAsDefault() {
        // The setting holds a flattened component name such as "pkg.two/.Ime"; only its package
        // part is compared with this app's package. A null or empty value counts as not default.
        val selectedIme =
            Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        val packageName = packageName

        val isDefault = if (TextUtils.isEmpty(selectedIme)) {
            false
        } else {
            val imeComponent = ComponentName.unflattenFromString(selectedIme)!!
            imeComponent.packageName == packageName
        }

        if (isDefault) {
            FirebaseAnalytics.getInstance(this).logEvent("kb_set_as_default", null)
            AppEventsLogger.newLogger(this).logEvent("kb_set_as_default")
            AppEventsLogger.newLogger(this).logEvent("fb_mobile_tutorial_completion")

            // CLEAR_TOP plus finishAffinity closes this screen and the activities below it with
            // the same affinity, so setup is left behind once the test screen opens.
            val testActivity = Intent(this, TestKeyboardActivity::class.java)
            Timber.d("starting test activity activity from main")
            testActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            Adjust.trackEvent(AdjustEvent("53y482"))
            startActivity(testActivity)
            finishAffinity()
        } else {
            needsDefaultImeCheck = true
        }
    }

    /**
     * ENABLED_INPUT_METHODS is a colon-separated list of flattened ids: "pkg.one/.A:pkg.two/.B"
     * gives true for a context whose package is pkg.two. Ids that fail to parse give null and
     * never match. SecureSettingsObserver calls this with the application context.
     */
    fun isImeEnabled(context: Context): Boolean {
        val enabledImeIds = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ENABLED_INPUT_METHODS
        )
        val packageName = context.packageName
        return if (!TextUtils.isEmpty(enabledImeIds)) {
            val imeList = enabledImeIds.split(":".toRegex()).toTypedArray()
            imeList.any { imeId ->
                val imeComponent = ComponentName.unflattenFromString(imeId)
                imeComponent?.packageName == packageName
            }
        } else {
            false
        }
    }

    /**
     * The answer is recorded first. Declining goes straight to the default check; accepting opens
     * the resolved URL in WebContentActivity and marks returnedFromSurvey. When the URL resolves
     * to null, nothing further happens here.
     */
    private suspend fun onSurveyAlertDialogDismissed(survey: Survey, didAccept: Boolean) {
        surveyAnswerRecorder.record(survey, didAccept)

        if (!didAccept) {
            checkIfSetAsDefault()
        } else {
            surveyUrlResolver.resolve(survey)?.let { destinationUrl ->
                val intent = Intent(this, WebContentActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("web_content_activity_key_url", destinationUrl)
                startActivity(intent)
                returnedFromSurvey = true
            }
        }
    }

    override fun onBackPressed() {
        ExitHandler.onExit()
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appPreferences = AppPreferences(this)
        // The coroutine waits for surveyStateStore.load() to finish, then sends the original
        // default input method once; the has_sent_default_ime_analytics flag stops later launches
        // from sending it again.
        scope.launch {
            runBlocking {
                surveyStateStore.load()
            }
            if (!appPreferences.sharedPreferences.getBoolean("has_sent_default_ime_analytics", false)) {
                // Send the original default IME analytics
                val currentDefaultIme = Settings.Secure.getString(
                    contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD
                )

                // Keeps only letters and digits, at most 35 of them: "com.a/.B" becomes "comaB",
                // and a null setting becomes "".
                val currentDefaultImeForAnalytics =
                    currentDefaultIme.orEmpty().filter { it.isLetterOrDigit() }
                        .take(35)
                Timber.d("set original_default_ime: $currentDefaultImeForAnalytics")
                FirebaseAnalytics.getInstance(this@MainActivity)
                    .setUserProperty("original_default_ime", currentDefaultImeForAnalytics)
                appPreferences.sharedPreferences.edit()
                    .putBoolean("has_sent_default_ime_analytics", true)
                    .apply()
            }
        }
        brimeDex.attach(this, lifecycle)

        setContentView(R.layout.activity_main)

        // Prepared here so that a relaunch message, posted when the keyboard becomes enabled in
        // settings, can bring this activity to the front with CLEAR_TOP and NEW_TASK.
        relaunchIntent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        Timber.d("isThisKeyboardEnabled ${KeyboardStatus.isEnabled(this)}")
        Timber.d("isThisKeyboardSetAsDefaultIME ${KeyboardStatus.isDefault(this)}")
    }

    override fun onDestroy() {
        // Every pending message is removed and the observer unregistered so nothing queued runs
        // against the destroyed activity.
        handler.removeMessages(WHAT_UNREGISTER_CONTENT_OBSERVER)
        handler.removeMessages(WHAT_PERFORM_RELAUNCH)
        handler.removeMessages(WHAT_SHOW_SETUP_HINT_IF_NOT_RECENTLY_SHOWN)
        contentResolver.unregisterContentObserver(secureSettingsChanged)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Coming back to the screen cancels a pending relaunch and ends the settings watch, since
        // this activity is already visible again.
        handler.removeMessages(WHAT_PERFORM_RELAUNCH)
        handler.removeMessages(WHAT_UNREGISTER_CONTENT_OBSERVER)
        contentResolver.unregisterContentObserver(secureSettingsChanged)

        if (returnedFromSurvey) {
            checkIfSetAsDefault()
        } else {
            val country = resources.configuration.locale
            lifecycleScope.launch {
                // A null survey list, or no survey for APP_LAUNCH, leads straight to the default
                // check; otherwise each way of closing the dialog ends in that check or the survey
                // page.
                val surveys = surveyFetcher.fetch(country)
                if (surveys != null) {
                    val survey = surveyDisplayer.display(surveys, SurveyTrigger.APP_LAUNCH)
                    if (survey != null) {
                        surveyEventTracker.trackShown(SurveyTrigger.APP_LAUNCH)

                        AlertDialog.Builder(this@MainActivity).apply {
                            setTitle(R.string.surveys_alert_help_improve_fonts)
                            setMessage(R.string.surveys_alert_help_description)
                            setPositiveButton(R.string.surveys_alert_yes_im_in) { _, _ ->
                                lifecycleScope.launch {
                                    onSurveyAlertDialogDismissed(survey, true)
                                }
                            }
                            setNegativeButton(R.string.surveys_alert_not_now) { _, _ ->
                                lifecycleScope.launch {
                                    onSurveyAlertDialogDismissed(survey, false)
                                }
                            }
                            // Cancelling records no answer and runs only the default check.
                            setOnCancelListener {
                                checkIfSetAsDefault()
                            }
                        }.show()
                    } else {
                        checkIfSetAsDefault()
                    }
                } else {
                    checkIfSetAsDefault()
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Runs on focus gain only, as does the default check below.
        if (hasFocus) refreshKeyboardState()

        if (hasFocus && needsDefaultImeCheck) {
            Timber.d("onWindowFocusChanged isThisKeyboardEnabled ${KeyboardStatus.isEnabled(this)}")
            Timber.d("onWindowFocusChanged isThisKeyboardSetAsDefaultIME ${KeyboardStatus.isDefault(this)}")
            checkIfSetAsDefault()
        }
    }

}
