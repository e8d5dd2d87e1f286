/*
 * Builds DailyDumpLogHelper over the app's Room usage database, taken from the Hilt singleton
 * component, with an EventLogger that only appends to a list. The test dates the last dump two
 * days back and registers keystrokes per font. It then dumps twice and checks both the logged
 * events and the counts left in the database afterwards.
 */
package app.logging.daily

import app.analytics.events.AnalyticsEvent
import app.analytics.events.DumpFontUsage
import app.logging.EventLogger
import com.gardazo.fonts.FontsSingletonComponent
import dagger.hilt.internal.GeneratedComponentManager
import data.keystrokes.AppKeystrokesRepository
import data.keystrokes.FontKeystrokesRepository
import data.keystrokes.KeystrokesSource
import data.keystrokes.registerNewKeystroke
import fonts.usage.RoomKeystrokesByAppStorage
import fonts.usage.RoomKeystrokesByFontStorage
import fonts.usage.RoomKeystrokesByKeyboardThemeStorage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import usage.dump.DumpDateEntity
import usage.dump.DumpType
import java.util.Date

/** The keystroke counts kept in the usage database are logged once a day, then counted afresh. */
@RunWith(RobolectricTestRunner::class)
class DailyDumpTest {
    @Test
    fun countsAreDumpedOnceADayAndReset(): Unit = runBlocking {
        // The application object is Hilt's component manager, so its generated component gives the
        // app's own database.
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as FontsSingletonComponent
        val database = component.fontsUsageDatabase.get()
        val fonts = FontKeystrokesRepository(RoomKeystrokesByFontStorage(database))
        val events = mutableListOf<AnalyticsEvent>()
        val helper = DailyDumpLogHelper(
            AppKeystrokesRepository(RoomKeystrokesByAppStorage(database)), fonts,
            KeystrokesSource(RoomKeystrokesByKeyboardThemeStorage(database)),
            object : EventLogger { override fun log(event: AnalyticsEvent) { events += event } },
        )
        // The last dump was two days ago.
        database.dumpDateDao().saveSettings(DumpDateEntity(Date(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L), DumpType.DumpByFont))
        // Three "Bubbles" keystrokes and one "Andalucia" keystroke should dump as counts 3 and 1.
        repeat(3) { fonts.registerNewKeystroke("Bubbles") }
        fonts.registerNewKeystroke("Andalucia")

        helper.logDailyDumpUsage()
        // The events are compared as sets, so their order does not matter; events of other types
        // are ignored here.
        assertEquals(setOf(DumpFontUsage("Bubbles", 3), DumpFontUsage("Andalucia", 1)),
            events.filterIsInstance<AnalyticsEvent.DumpDailyFontUsage>().map { it.dumpFontUsage }.toSet())

        // The counts start again from zero, and a second dump the same day (the next keyboard start) logs nothing.
        fonts.registerNewKeystroke("Bubbles")
        // Cleared so the check below sees only the second call's events.
        events.clear()
        helper.logDailyDumpUsage()
        assertEquals(emptyList<AnalyticsEvent>(), events)
        // The row for "Bubbles" must hold 1, the keystroke registered after the dump; a missing
        // row gives null and fails.
        assertEquals(1, database.surveyRepository().getSurveyById("Bubbles")?.keystrokesFont)
    }
}
