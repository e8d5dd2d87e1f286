/*
 * Sets the onboarding-completed flag on a UserProgress builder to true; it only ever sets true and
 * never clears it.
 */
package app.ralvidex.data

import com.gardazo.fonts.UserProgress

internal object MarkUserCompletedOnboarding : (UserProgress.Builder) -> Unit {

    override fun invoke(builder: UserProgress.Builder) {
        builder.setHasUserCompletedOnboarding(true)
    }
}
