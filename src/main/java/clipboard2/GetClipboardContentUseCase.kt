/*
 * Builds the clipboard item list shown to the user, first fetching items from the content
 * repository and then reading the configuration via saveProfile. When that configuration has
 * strict set, an add-item entry is placed at the front of the list.
 */
package clipboard2

import app.bridge.ProfileSaver
import app.settings.LanguageFilterSetting
import clipboard.ClipboardItem
import app.clipboard.items.ItemListProvider
import cybevik.AsyncSubtypeProvider

class GetClipboardContentUseCase(
    private val clipboardContentRepository: AsyncSubtypeProvider,
    private val getClipboardConfigurationUseCase: ProfileSaver
) : ItemListProvider {
    override suspend fun getItems(): List<ClipboardItem> {
        @Suppress("UNCHECKED_CAST")
        val clipboardItems: List<ClipboardItem> =
            clipboardContentRepository.fetchSubtypes() as? List<ClipboardItem> ?: return emptyList()

        val items: MutableList<ClipboardItem> = mutableListOf<ClipboardItem>()
            .apply { addAll(clipboardItems) }

        val clipboardConfiguration: LanguageFilterSetting = getClipboardConfigurationUseCase.saveProfile()
        if (clipboardConfiguration.strict) {
            // Index 0 puts the add entry before every fetched item, so two fetched items give
            // three entries with the add entry first.
            items.add(0, ClipboardItem.ClipboardAddItem())
        }

        return items
    }
}
