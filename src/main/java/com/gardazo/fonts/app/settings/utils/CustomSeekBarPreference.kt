/*
 * Provides a dialog-based preference holding an Int progress kept inside a min to max range and
 * shown through a format string. Every constructor reads max, format, min and the default progress
 * from the CustomSeekBarPreference styleable, and the format attribute is required. Changes go
 * through the progress setter, which clamps the value, persists it when allowed and notifies
 * listeners. When the preference is not persistent, the progress is carried through instance state
 * in SavedState.
 */
package com.gardazo.fonts.app.settings.utils

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.preference.DialogPreference
import androidx.preference.Preference
import com.gardazo.fonts.R

class CustomSeekBarPreference : DialogPreference {
    /**
     * The setter clamps first and then acts only on an actual change. With min 0 and max 100,
     * setting 150 stores 100, and setting the stored value again neither persists nor notifies.
     */
    var progress = 50
        set(progress) {
            val clampedValue = Math.max(this.min, Math.min(progress, this.max))
            if (clampedValue != field) {
                field = clampedValue

                if (shouldPersist()) {
                    persistInt(field)
                }
                notifyChanged()
            }
        }


    var max = 100
        private set

    var min = 0
        private set

    var format: String = ""
        private set


    constructor(context: Context) : super(context) {
        initAttributes(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(context, attrs, defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        // This constructor goes straight to loadAttributes. The other three go through
        // initAttributes, which passes defStyleRes 0.
        loadAttributes(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun loadAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomSeekBarPreference,
            defStyleAttr,
            defStyleRes
        )
        // Max is read before min and progress because the progress setter clamps against whatever
        // bounds are set at that moment.
        this.max = a.getInt(R.styleable.CustomSeekBarPreference_android_max, 100)
        // A missing format attribute makes the constructor throw, so every XML use must set it.
        if (!a.hasValue(R.styleable.CustomSeekBarPreference_sbp_format)) {
            throw IllegalArgumentException("Attribute not defined in set.")
        }
        this.format = a.getString(R.styleable.CustomSeekBarPreference_sbp_format)
            ?: throw IllegalStateException("Attribute value could not be coerced to String.")
        // Below Android O the min attribute is ignored and the range starts at 0.
        this.min = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            a.getInt(R.styleable.CustomSeekBarPreference_android_min, 0)
        } else {
            0
        }
        // Without a default value the midpoint is used. Min 0 and max 100 give 50, and min 10 and
        // max 20 give 15.
        this.progress = a.getInt(R.styleable.CustomSeekBarPreference_android_defaultValue, (this.max + this.min) / 2)
        a.recycle()
    }

    /**
     * Falls back to 50 when the default attribute is absent.
     */
    override fun onGetDefaultValue(a: TypedArray, index: Int): Any {
        return a.getInt(index, 50)
    }

    private fun initAttributes(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) {
        loadAttributes(context, attrs, defStyleAttr, 0)
    }

    /**
     * A stored value wins over the default, and a non-Int default is replaced by 50. The result
     * still passes through the clamping setter.
     */
    public override fun onSetInitialValue(defaultValue: Any?) {
        this.progress = if (defaultValue is Int) {
            this.getPersistedInt(defaultValue)
        } else {
            this.getPersistedInt(50)
        }
    }

    /**
     * A conversion in format that can't take an Int makes this throw. Progress 30 with "%d" gives
     * "30".
     */
    override fun getSummary(): CharSequence {
        return java.lang.String.format(this.format, this.progress)
    }

    override fun getDialogLayoutResource(): Int {
        return R.layout.preferences_custom_seekboard
    }

    class SavedState : Preference.BaseSavedState {
        var progress: Int = 0

        constructor(superState: Parcelable?) : super(superState)

        constructor(source: Parcel) : super(source) {
            // Reads fields in the order writeToParcel wrote them: super state first, then
            // progress.
            this.progress = source.readInt()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(this.progress)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)

                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only an exact SavedState is unpacked. Null or any other state goes to the superclass
        // untouched.
        if (state?.javaClass != SavedState::class.java) {
            super.onRestoreInstanceState(state)
        } else {
            val myState = state as SavedState?
            super.onRestoreInstanceState(myState!!.superState)
            this.progress = myState.progress
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // A persistent preference reloads its value from storage, so only the superclass state is
        // saved. Otherwise progress is kept in SavedState.
        return if (this.isPersistent) {
            superState
        } else {
            val myState = SavedState(superState)
            myState.progress = this.progress
            myState
        }
    }

    companion object
}
