/*
 * Models onboarding as a chain of steps, where a step may point to the step after it, and lets the
 * whole chain pass through Bundles as Parcelable values. A class step writes its link first with
 * writeParcelable, which calls the linked step's own writeToParcel, so nested records are written
 * until a null link ends the chain. Each CREATOR reads fields back in the order they were written.
 * The two object steps have a null link and always unparcel to their single instance.
 */
package com.gardazo.fonts.app.startup.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.gardazo.fonts.domain.legal.entities.LegalRequirementValue

@Keep
sealed class OnboardingDestination(open val nextDestination: OnboardingDestination? = null) : Parcelable {
    @Keep
    class LegalScreen(override val nextDestination: OnboardingDestination? = null, val legalRequirementValue: LegalRequirementValue) : OnboardingDestination(nextDestination) {
        override fun describeContents() = 0

        /**
         * For example, LegalScreen(AgeInsertionScreen(), v) writes the AgeInsertionScreen record,
         * with its null link inside it, and then v's name as a string.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(nextDestination, flags)
            dest.writeString(legalRequirementValue.name)
        }

        /**
         * A companion named CREATOR becomes the static CREATOR field that Parcel finds by
         * reflection.
         */
        companion object CREATOR : Parcelable.Creator<LegalScreen> {
            /**
             * The link is read with this class's loader so that nested subtypes can be found.
             * readString()!! throws if no name was stored, and valueOf must accept the stored
             * name.
             */
            override fun createFromParcel(parcel: Parcel) = LegalScreen(
                    parcel.readParcelable(LegalScreen::class.java.classLoader),
                    LegalRequirementValue.valueOf(parcel.readString()!!)
            )
            override fun newArray(size: Int) = arrayOfNulls<LegalScreen>(size)
        }
    }

    /**
     * This class carries only the link, so one readParcelable matches one write. EldaRiaScreen and
     * EnableKeyboardScreen have the same shape.
     */
    @Keep
    class AgeInsertionScreen(override val nextDestination: OnboardingDestination? = null) : OnboardingDestination(nextDestination) {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(nextDestination, flags)
        }

        companion object CREATOR : Parcelable.Creator<AgeInsertionScreen> {
            override fun createFromParcel(parcel: Parcel) = AgeInsertionScreen(parcel.readParcelable(AgeInsertionScreen::class.java.classLoader))
            override fun newArray(size: Int) = arrayOfNulls<AgeInsertionScreen>(size)
        }
    }

    @Keep
    class EldaRiaScreen(override val nextDestination: OnboardingDestination? = null) : OnboardingDestination(nextDestination) {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(nextDestination, flags)
        }

        companion object CREATOR : Parcelable.Creator<EldaRiaScreen> {
            override fun createFromParcel(parcel: Parcel) = EldaRiaScreen(parcel.readParcelable(EldaRiaScreen::class.java.classLoader))
            override fun newArray(size: Int) = arrayOfNulls<EldaRiaScreen>(size)
        }
    }

    @Keep
    class EnableKeyboardScreen(override val nextDestination: OnboardingDestination? = null) : OnboardingDestination(nextDestination) {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(nextDestination, flags)
        }

        companion object CREATOR : Parcelable.Creator<EnableKeyboardScreen> {
            override fun createFromParcel(parcel: Parcel) = EnableKeyboardScreen(parcel.readParcelable(EnableKeyboardScreen::class.java.classLoader))
            override fun newArray(size: Int) = arrayOfNulls<EnableKeyboardScreen>(size)
        }
    }

    @Keep
    object TestKeyboardScreen : OnboardingDestination() {
        override fun describeContents() = 0

        /**
         * One int is written and read back and thrown away, which keeps the writer and reader in
         * step.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TestKeyboardScreen> {
            override fun createFromParcel(parcel: Parcel): TestKeyboardScreen {
                parcel.readInt()
                // Returning the existing object keeps the singleton unique after a round trip, so
                // identity checks still match.
                return TestKeyboardScreen
            }

            override fun newArray(size: Int) = arrayOfNulls<TestKeyboardScreen>(size)
        }
    }

    /**
     * LanguageSelectionScreen uses the same single-int scheme and also returns its one instance.
     */
    @Keep
    object LanguageSelectionScreen : OnboardingDestination() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<LanguageSelectionScreen> {
            override fun createFromParcel(parcel: Parcel): LanguageSelectionScreen {
                parcel.readInt()
                return LanguageSelectionScreen
            }

            override fun newArray(size: Int) = arrayOfNulls<LanguageSelectionScreen>(size)
        }
    }
}
