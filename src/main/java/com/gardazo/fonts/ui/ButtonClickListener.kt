/*
 * Handles taps on MainActivity's setup buttons, picking the behaviour from the integer action
 * fixed at construction. Action 0 opens the system input method picker. Action 1 starts watching
 * secure settings through the activity's observer, schedules that watch to end after 45 seconds,
 * and opens the input method settings screen. Any other action does nothing, and both branches
 * cast host to MainActivity.
 */
package com.gardazo.fonts.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.gardazo.fonts.R
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ButtonClickListener(private val action: Int, private val host: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val host = host as MainActivity
                val imeManager = host.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imeManager.showInputMethodPicker()
            }
            1 -> {
                val host = host as MainActivity
                host.contentResolver.registerContentObserver(
                    Settings.Secure.CONTENT_URI,
                    true,
                    host.secureSettingsChanged
                )

                // Dropping the pending unregister first restarts the 45-second window on repeated
                // taps, so an earlier tap's message cannot end the watch early.
                host.handler.removeMessages(MainActivity.WHAT_UNREGISTER_CONTENT_OBSERVER)
                host.handler.sendMessageDelayed(
                    host.handler.obtainMessage(MainActivity.WHAT_UNREGISTER_CONTENT_OBSERVER),
                    TimeUnit.SECONDS.toMillis(45L)
                )

                val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
                try {
                    host.startActivity(intent)
                    // The setup hint is queued only when the settings screen started; on failure
                    // the observer still stays registered until the delayed unregister.
                    host.handler.sendMessageDelayed(
                        host.handler.obtainMessage(MainActivity.WHAT_SHOW_SETUP_HINT_IF_NOT_RECENTLY_SHOWN),
                        500L
                    )

                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)

                    Toast.makeText(
                        host, R.string.setup_wizard_step_one_action_error_no_settings_activity,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
