/*
 * Stores the Date given at construction as lastUsedKeyboardDate, in epoch milliseconds from
 * Date.time.
 */
package app.ralvidex.data

import com.gardazo.fonts.UserProgress
import java.util.Date

internal class SetLastUsedKeyboardDate(
    private val date: Date
) : (UserProgress.Builder) -> Unit {

    override fun invoke(builder: UserProgress.Builder) {
        builder.lastUsedKeyboardDate = date.time
    }
}
