/*
 * Which legal texts need the user's attention; the ToS-changed states also carry the ToS effective
 * date.
 */
package app.startup2

import java.time.LocalDateTime

sealed class LegalState {
    object FirstTime : LegalState()

    data class TosChanged(val tosEffectiveDateUTC: LocalDateTime) : LegalState()

    object PrivacyChanged : LegalState()

    data class TosAndPrivacyChanged(val tosEffectiveDateUTC: LocalDateTime) : LegalState()
}
