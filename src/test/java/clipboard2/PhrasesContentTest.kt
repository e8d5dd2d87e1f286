package clipboard2

import app.bridge.ProfileSaver
import app.settings.LanguageFilterSetting
import clipboard.ClipboardCategory
import clipboard.ClipboardItem
import clipboard.provider.RawClipboardContentRepositoryImpl
import fonts.clipboard.ClipboardContentRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The phrases panel's content: the add cell, then the configured phrases, then the shipped ones. */
@RunWith(RobolectricTestRunner::class)
class PhrasesContentTest {
    @Test
    fun strictConfigurationPutsTheAddCellFirstAndConfiguredPhrasesBeforeTheShippedOnes(): Unit = runBlocking {
        val resources = RuntimeEnvironment.getApplication().resources
        val configuration = ProfileSaver { LanguageFilterSetting(true, listOf("Configured phrase"), true) }
        val items = GetClipboardContentUseCase(
            ClipboardContentRepositoryImpl(RawClipboardContentRepositoryImpl(resources), configuration),
            configuration,
        ).getItems()

        assertTrue(items[0] is ClipboardItem.ClipboardAddItem)
        assertEquals(ClipboardItem.ClipboardElement(ClipboardCategory.Trending, "Configured phrase", "Configured phrase"), items[1])
        assertTrue(items.drop(2).any { it is ClipboardItem.ClipboardElement && it.category == ClipboardCategory.Greetings })
    }
}
