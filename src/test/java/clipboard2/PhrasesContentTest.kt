/*
 * Checks the order of items the clipboard use case returns when the language filter setting holds
 * one configured phrase. The add cell comes first, then the configured phrase, then the preset
 * subtypes unchanged. The repository and the use case get the same ProfileSaver, so both read one
 * configuration.
 */
package clipboard2

import app.bridge.ProfileSaver
import app.settings.LanguageFilterSetting
import clipboard.ClipboardCategory
import clipboard.ClipboardItem
import app.messages.MessagePresets
import fonts.clipboard.ClipboardContentRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The phrases panel's content: the add cell, then the configured phrases, then the presets. */
class PhrasesContentTest {
    @Test
    fun strictConfigurationPutsTheAddCellFirstAndConfiguredPhrasesBeforeThePresets(): Unit = runBlocking {
        // The lambda builds the setting with the single phrase "Configured phrase"; the two true
        // flags are passed as they stand.
        val configuration = ProfileSaver { LanguageFilterSetting(true, listOf("Configured phrase"), true) }
        val items = GetClipboardContentUseCase(
            ClipboardContentRepositoryImpl(MessagePresets(), configuration),
            configuration,
        ).getItems()

        assertTrue(items[0] is ClipboardItem.ClipboardAddItem)
        // The configured phrase is expected under Trending, with the same string in both text
        // positions of the element.
        assertEquals(ClipboardItem.ClipboardElement(ClipboardCategory.Trending, "Configured phrase", "Configured phrase"), items[1])
        // drop(2) removes the add cell and the configured phrase, so every remaining item must
        // equal the presets list in order and in count.
        assertEquals(MessagePresets().getSubtypes(), items.drop(2))
    }
}
