/*
 * Writes a nested OnboardingDestination chain into a Bundle and sends the bundle through a Parcel,
 * as a navigation argument would travel. It then reads the bundle back and checks each level of
 * the chain and its legal value.
 */
package com.gardazo.fonts.app.startup.entities

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import com.gardazo.fonts.domain.legal.entities.LegalRequirementValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingDestinationTest {

    /** Navigation hands the chain of next screens on as a Parcelable argument. */
    @Test
    fun theChainOfNextScreensSurvivesANavigationArgument() {
        val chain = OnboardingDestination.LegalScreen(
            OnboardingDestination.AgeInsertionScreen(
                OnboardingDestination.EnableKeyboardScreen(OnboardingDestination.LanguageSelectionScreen)
            ),
            LegalRequirementValue.TosAndPrivacyChanged,
        )
        val parcel = Parcel.obtain()
        Bundle().apply { putParcelable("nextDestination", chain) }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // Setting the class loader before the first read lets the bundle rebuild the app's
        // Parcelable classes from the parcel.
        val bundle = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = javaClass.classLoader }
        parcel.recycle()

        val legal = bundle.getParcelable<OnboardingDestination>("nextDestination") as OnboardingDestination.LegalScreen
        assertEquals(LegalRequirementValue.TosAndPrivacyChanged, legal.legalRequirementValue)
        val age = legal.nextDestination as OnboardingDestination.AgeInsertionScreen
        val enable = age.nextDestination as OnboardingDestination.EnableKeyboardScreen
        // The object destination must come back as the same instance, not as an equal copy.
        assertSame(OnboardingDestination.LanguageSelectionScreen, enable.nextDestination)
    }
}
