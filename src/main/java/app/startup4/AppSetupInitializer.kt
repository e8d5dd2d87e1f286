/*
 * Runs first-launch keyboard setup: it schedules a background extraction task, extracts the stored
 * theme and, only when no active languages are stored, seeds them from the default IME subtype.
 */
package app.startup4

import android.content.Context
import callbacks.ExtractionCallback
import extraction.ExtractionTask
import extraction.TaskFactory
import extractor.ThemeExtractor
import app.settings2.KeyboardPreferences
import runner.TaskRunner
import setup.AppInitializer
import ime.ImeSubtype
import tasks.Task

class AppSetupInitializer(
    private val context: Context,
    private val appPreferences: KeyboardPreferences,
) : AppInitializer {
    override fun initialize() {
        val callback = ExtractionCallback()
        TaskRunner.schedule(
            Task(
                TaskFactory.create(ExtractionTask(context, callback)),
            ),
        )
        ThemeExtractor.extract(appPreferences.theme)

        if (appPreferences.activeLanguages.isEmpty()) {
            val subtype = ImeSubtype.defaultSubtype()
            // A subtype whose layout is not the default also gets ENGLISH_US_QWERTY as a second
            // entry, giving [subtype, ENGLISH_US_QWERTY] instead of [subtype].
            if (!subtype.isDefaultLayout()) {
                appPreferences.activeLanguages = listOf(subtype, ImeSubtype.ENGLISH_US_QWERTY)
            } else {
                appPreferences.activeLanguages = listOf(subtype)
            }
            appPreferences.currentLanguage = subtype
            // Language setup is marked done only when usedKeyboard is non-zero; otherwise the flag
            // keeps its stored value.
            if (appPreferences.usedKeyboard != 0) {
                appPreferences.languageSetupDone = true
            }
        }
    }
}
