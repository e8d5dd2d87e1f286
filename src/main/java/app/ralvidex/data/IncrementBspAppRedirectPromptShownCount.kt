/*
 * Adds one to bspAppRedirectPromptShownCount on the UserProgress builder it is applied to.
 */
package app.ralvidex.data

import com.gardazo.fonts.UserProgress

internal object IncrementBspAppRedirectPromptShownCount : (UserProgress.Builder) -> Unit {

    override fun invoke(builder: UserProgress.Builder) {
        builder.bspAppRedirectPromptShownCount = builder.bspAppRedirectPromptShownCount + 1L
    }
}
