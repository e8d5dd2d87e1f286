/*
 * Drains the by-app keystroke table: it turns every stored row into a DumpAppUsage, hands the
 * whole list to the caller's block, then empties the table and records the date the block returns
 * as the by-app dump date.
 */
package fonts.usage

import app.analytics.events.AppContext
import app.analytics.events.DumpAppUsage
import java.util.Date
import usage.dump.DumpDateEntity
import usage.dump.DumpType

internal class UseDumpAppUsageListAndResetContinuation(
    private val block: (List<DumpAppUsage>) -> Date,
    private val storage: RoomKeystrokesByAppStorage,
) {
    suspend fun invokeSuspend() {
        // Each entity's keyboard parameter columns are regrouped into an AppContext; an empty
        // table yields an empty list that is still passed to the block.
        val list = storage.database.fontsRepository().getAllFonts()
            .map { entity ->
                DumpAppUsage(
                    appContext = AppContext(
                        appId = entity.appId,
                        keyboardReturnType = entity.keyboardParameterReturnType,
                        keyboardType = entity.keyboardParameterKeyboardType,
                        keyboardAutocapitalization = entity.keyboardParameterAutocapitalization,
                        keyboardAutocorrection = entity.keyboardParameterAutocorrection,
                        autoreturn = entity.keyboardParameterAutoreturn,
                        visibleCommit = entity.keyboardParameterVisibleCommit
                    ),
                    keystrokesNormal = entity.keystrokesNormal,
                    keystrokesNumSym = entity.keystrokesNumSym,
                    keystrokesRegularFont = entity.keystrokesRegularFont,
                    keystrokesEmoji = entity.keystrokesEmoji,
                    keystrokesKaomoji = entity.keystrokesKaomoji,
                    keystrokesSymbol = entity.keystrokesSymbol
                )
            }
        // The block runs before anything is cleared, so if it throws, the rows and previous dump
        // date stay in place.
        val date = block(list)
        storage.database.fontsRepository().clearFonts()
        storage.database.dumpDateDao().saveSettings(
            DumpDateEntity(
                date,
                DumpType.DumpByApp
            )
        )
    }
}
