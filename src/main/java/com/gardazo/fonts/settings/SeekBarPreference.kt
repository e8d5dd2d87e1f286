/*
 * Dialog-backed preference that holds an integer progress, clamps it to its SeekBar's maximum and
 * persists it as an int. Every constructor calls init, which sets a default dialog layout, builds
 * the SeekBar and reads its maximum and value format from styled attributes. The SeekBar must
 * exist before progress is assigned, because the setter clamps against seekBar.max. The dialog
 * fragment reads seekBar, progress and valueText from here and writes progress back when the
 * dialog is confirmed. When the preference is not persistent, SavedState carries progress through
 * instance-state save and restore.
 */
package com.gardazo.fonts.settings

import android.annotation.TargetApi
import android.content.Context
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.res.getStringOrThrow
import androidx.preference.DialogPreference
import androidx.preference.Preference
import com.gardazo.fonts.R
import fonts.app.core.SeekBarStyleable

internal class SeekBarPreference : DialogPreference {
    /**
     * Created once in init and handed to the dialog fragment, which moves this same instance into
     * its own layout.
     */
    lateinit var seekBar: AppCompatSeekBar
    /**
     * Format string the dialog applies to the progress with String.format; init throws if the
     * attribute is not defined.
     */
    lateinit var valueText: String
    var progress: Int = 0
        set(progress) {
            // Clamps to 0..seekBar.max, so with a max of 100 a value of 150 becomes 100 and -5
            // becomes 0. Persisting and notifyChanged run only when the clamped value differs from
            // the current one.
            val progress = Math.max(0, Math.min(progress, seekBar.max))
            if (progress != this.progress) {
                field = progress
                if (shouldPersist()) {
                    persistInt(progress)
                }
                notifyChanged()
            }
        }

    constructor(context: Context) : super(context) {
        init(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, 0, 0)
    }

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, 0, 0)
    }

    /**
     * Holds progress for restore when the value is not persisted. The Parcel carries the
     * superclass data followed by one int.
     */
    class SavedState : Preference.BaseSavedState {

        var progress: Int = 0

        /**
         * Reads the int in the same order that writeToParcel writes it.
         */
        internal constructor(source: Parcel) : super(source) {
            progress = source.readInt()
        }

        internal constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(progress)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * defStyleAttr and defStyleRes are passed straight to obtainStyledAttributes.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {

        // Set layout resource.

        if (getDialogLayoutResource() == 0)
            // Fills in the layout only when none was set before init runs.
            setDialogLayoutResource(R.layout.sbp_preference_dialog_seekbar)

        // Create seekBar.

        seekBar = AppCompatSeekBar(context, attrs)
        seekBar.id = R.id.sbp_seekbar
        seekBar.isEnabled = true

        // Get attributes.

        val a = context.obtainStyledAttributes(attrs, SeekBarStyleable.attrs, defStyleAttr, defStyleRes)

        // The TypedArray is recycled at the end of this block, so it must not be read after it.
        with(a) {

            // Index 3 holds the maximum, index 8 the format of the value text.
            seekBar.max = getInt(3, 100)

            valueText = getStringOrThrow(8)

            recycle()
        }
    }

    /**
     * The XML default is read as an int, or 0 when it is missing, and it is later handed to
     * onSetInitialValue.
     */
    override fun onGetDefaultValue(a: TypedArray, index: Int): Any = a.getInt(index, 0)

    /**
     * When restoring, the stored int is read with 0 as the fallback. Otherwise the default must be
     * an Int or the cast throws. Both paths go through the clamping setter.
     */
    override fun onSetInitialValue(restorePersistedValue: Boolean, defaultValue: Any) {
        progress = if (restorePersistedValue) {
            getPersistedInt(0)
        } else {
            defaultValue as Int
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // A persistent preference can recover progress from storage, so only non-persistent ones
        // wrap the state.
        if (isPersistent) return superState

        val state = SavedState(superState)
        state.progress = progress
        return state
    }

    override fun onRestoreInstanceState(state: Parcelable?) {

        // Any state that onSaveInstanceState did not wrap goes to the superclass unchanged.
        if (state === null || state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        // The superclass receives its own nested state before progress is reapplied through the
        // clamping setter.
        super.onRestoreInstanceState(state.superState)
        progress = state.progress
    }

    companion object
}
