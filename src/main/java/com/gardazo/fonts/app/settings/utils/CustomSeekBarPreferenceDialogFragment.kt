/*
 * Runs the dialog for CustomSeekBarPreference. It binds the seek bar and label from the dialog
 * view, starts them at the preference's range and progress, and tracks where the user moves the
 * bar. The label and currentProgress are updated together on every progress change, and the
 * callback fires with that value when a drag ends. A positive close hands the value to the
 * preference's change listener before writing it back.
 */
package com.gardazo.fonts.app.settings.utils

import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.preference.PreferenceDialogFragmentCompat
import androidx.viewbinding.ViewBindings
import com.gardazo.fonts.R
import com.gardazo.fonts.databinding.PreferencesCustomSeekboardBinding

class CustomSeekBarPreferenceDialogFragment : PreferenceDialogFragmentCompat() {

    private lateinit var binding: PreferencesCustomSeekboardBinding


    /**
     * Holds the last value shown in the label, which is what a positive close commits.
     */
    private var currentProgress: Int = 0


    /**
     * Receives the progress as a Long when the user lifts off the seek bar. By default it does
     * nothing.
     */
    var callback: (Long) -> Unit = {}



    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)

        // missingId moves forward after each lookup that succeeds, so the exception below names
        // the first view that wasn't found.
        var missingId = R.id.sbp_seekbar_container
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.sbp_seekbar_container) != null) {
            missingId = R.id.seekbar
            val seekBar = ViewBindings.findChildViewById<SeekBar>(view, R.id.seekbar)
            if (seekBar != null) {
                missingId = R.id.seekbar_text_view
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.seekbar_text_view)
                if (textView != null) {
                    // The dialog layout's root is a ScrollView.
                    view as ScrollView
                    this.binding = PreferencesCustomSeekboardBinding(seekBar, textView)

                    // The range is set before the progress so the progress isn't clamped to the
                    // seek bar's previous bounds.
                    seekBar.max = getSeekBarPreference().max
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        seekBar.min = getSeekBarPreference().min
                    }

                    seekBar.progress = getSeekBarPreference().progress
                    // Also seeds currentProgress, so confirming without moving the bar keeps the
                    // current value.
                    updateLabel(getSeekBarPreference().progress)

                    seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                            this@CustomSeekBarPreferenceDialogFragment.updateLabel(progress)
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                        override fun onStopTrackingTouch(seekBar: SeekBar) {
                            callback(currentProgress.toLong())
                        }
                    })
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            val currentProgress = this.currentProgress
            // The change listener can reject the value. Only an accepted value is written, and the
            // setter clamps and persists it.
            if (getSeekBarPreference().callChangeListener(currentProgress)) {
                getSeekBarPreference().progress = currentProgress
            }
        }
    }

    /**
     * Needs binding, so it must not run before onBindDialogView has bound the views.
     */
    fun updateLabel(progress: Int) {
        currentProgress = progress
        binding.seekbarTextView.text =
            java.lang.String.format(getSeekBarPreference().format, progress)
    }

    /**
     * Throws ClassCastException if the fragment was opened for another preference type.
     */
    fun getSeekBarPreference(): CustomSeekBarPreference {
        val preference = getPreference()
        return preference as CustomSeekBarPreference
    }

    companion object
}
