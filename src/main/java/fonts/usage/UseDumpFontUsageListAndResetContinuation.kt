/*
 * Drains the by-font keystroke table into DumpFontUsage values, passes them to the block, then
 * clears the table and stores the returned date as the by-font dump date.
 */
package fonts.usage

import app.analytics.events.DumpFontUsage
import java.util.Date
import usage.dump.DumpDateEntity
import usage.dump.DumpType

internal class UseDumpFontUsageListAndResetContinuation(
    private val block: (List<DumpFontUsage>) -> Date,
    private val storage: RoomKeystrokesByFontStorage
) {
    suspend fun invokeSuspend() {
        val list = storage.database.surveyRepository().getSurveys()
            .map { entity ->
                DumpFontUsage(fontName = entity.fontName, keystrokesFont = entity.keystrokesFont)
            }
        // Clearing waits for the block, so a throwing block leaves the counts intact.
        val date = block(list)
        storage.database.surveyRepository().clearSurveys()
        storage.database.dumpDateDao().saveSettings(
            DumpDateEntity(
                date,
                DumpType.DumpByFont
            )
        )
    }
}
