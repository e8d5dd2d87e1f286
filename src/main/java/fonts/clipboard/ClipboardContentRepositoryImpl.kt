/*
 * Builds a combined list of clipboard elements: one Trending element per language from the profile
 * returned by saveProfile, followed by the static subtypes from the regular provider.
 */
package fonts.clipboard

import clipboard.ClipboardCategory
import clipboard.ClipboardItem
import app.bridge.ProfileSaver
import cybevik.AsyncSubtypeProvider
import subtypes.SubtypeProvider

class ClipboardContentRepositoryImpl(
    private val regularClipboardContentProvider: SubtypeProvider,
    private val getClipboardConfigurationUseCase: ProfileSaver,
) : AsyncSubtypeProvider {

    override suspend fun fetchSubtypes(): List<ClipboardItem.ClipboardElement> {
        val filter = getClipboardConfigurationUseCase.saveProfile()
        val dynamicElements = filter.languages.map {
            // The language string fills both text fields of the element.
            ClipboardItem.ClipboardElement(ClipboardCategory.Trending, it, it)
        }
        val staticElements = regularClipboardContentProvider.getSubtypes()
        return dynamicElements + staticElements
    }

}
