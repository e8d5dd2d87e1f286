/*
 * Copies the Boolean passed at construction into isUserAgeOverMinimumForLogging, overwriting the
 * field whether the value is true or false.
 */
package app.ralvidex.data

import com.gardazo.fonts.UserProgress

internal class SetUserAgeOverMinimumForLogging(
    private val isOverMinimumAge: Boolean
) : (UserProgress.Builder) -> Unit {

    override fun invoke(builder: UserProgress.Builder) {
        builder.isUserAgeOverMinimumForLogging = isOverMinimumAge
    }
}
