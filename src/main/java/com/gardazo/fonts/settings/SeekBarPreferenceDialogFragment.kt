/*
 * Dialog for a SeekBarPreference that borrows the preference's own SeekBar, moves it into the
 * dialog layout and shows its formatted value as it changes. Change listeners receive a
 * SeekBarTouch for user-driven changes outside a drag and once at the end of a drag. On
 * confirmation they receive a SeekBarValue, and a false return vetoes the commit of progress. The
 * plus, equals and minus keys step the bar by one.
 */
package com.gardazo.fonts.settings

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.preference.PreferenceDialogFragmentCompat
import com.gardazo.fonts.R
import fonts.app.core.seekbar.SeekBarTouch
import fonts.app.core.seekbar.SeekBarValue

internal class SeekBarPreferenceDialogFragment : PreferenceDialogFragmentCompat() {

    private lateinit var seekBar: AppCompatSeekBar
    private lateinit var seekBarValueView: TextView
    /**
     * True between the start and end of a touch drag. While it is set, the value text is not
     * refreshed on each progress change.
     */
    private var tracking: Boolean = false

    // API Methods ---------------------------------------------------------------------------------

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)

        seekBarValueView = view.findViewById(R.id.seekbar_value)

        seekBar = preference.seekBar
        // The bar is seeded before the listener is attached, and updateValue is called with false,
        // so no SeekBarTouch is sent.
        seekBar.progress = preference.progress
        updateValue(seekBar.progress, false)

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                tracking = false
                // The final drag position is reported once, as a user change.
                updateValue(seekBar.progress, true)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                tracking = true
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!tracking)
                    // Covers changes outside a drag, such as key-driven steps; fromUser decides
                    // whether listeners are told.
                    updateValue(progress, fromUser)
            }
        })

        // If the SeekBar is already in the View hierarchy, then we're done.

        val seekBarParent = seekBar.parent
        // The check is against the dialog root only. A SeekBar sitting in the container has the
        // container as its parent, so it is removed and added again.
        if (seekBarParent === view) return

        // Remove the SeekBar from its current parent, if any.

        if (seekBarParent != null)
            (seekBar.parent as ViewGroup).removeView(seekBar)

        // Add the SeekBar to the dialog layout.

        (view.findViewById<View>(R.id.sbp_seekbar_container) as ViewGroup).addView(seekBar, -1, -2)
    }

    /**
     * Cancelling leaves the preference untouched. On confirm, the listener first sees a
     * SeekBarValue, and a false return keeps the old progress.
     */
    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            val progress = seekBar.progress
            if (preference.callChangeListener(SeekBarValue(progress))) {
                preference.progress = progress
            }
        }
    }

    override fun onPrepareDialogBuilder(builder: AlertDialog.Builder) {
        // Only key-down events and repeats are handled. Progress 10 becomes 11 on plus or equals
        // and 9 on minus, and the SeekBar keeps the result within its range. These three keys are
        // consumed, while other keys and every key-up fall through.
        builder.setOnKeyListener({ dialog, keyCode, event ->
            if (event.action != KeyEvent.ACTION_UP) {
                if ((keyCode == KeyEvent.KEYCODE_PLUS) || (keyCode == KeyEvent.KEYCODE_EQUALS)) {
                    seekBar.progress = seekBar.progress + 1
                }
                if (keyCode == KeyEvent.KEYCODE_MINUS) {
                    seekBar.progress = seekBar.progress - 1
                }
                (keyCode == KeyEvent.KEYCODE_PLUS) || (keyCode == KeyEvent.KEYCODE_EQUALS) || (keyCode == KeyEvent.KEYCODE_MINUS)
            } else {
                false
            }
        })
    }

    // Properties ----------------------------------------------------------------------------------

    private val preference: SeekBarPreference
        get() = getPreference() as SeekBarPreference

    private fun updateValue(progress: Int, fromUser: Boolean) {
        // valueText needs one specifier that fits an Int; "%d%%" with progress 40 shows 40%.
        seekBarValueView.text = String.format(preference.valueText, progress)
        if (fromUser) {
            // The listener's result is ignored here, because only onDialogClosed honours a veto.
            preference.callChangeListener(SeekBarTouch(progress))
        }
    }

    // Companion Object ----------------------------------------------------------------------------

    companion object
}
