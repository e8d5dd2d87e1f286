package fonts.clipboard

import clipboard.ClipboardCategory
import clipboard.ClipboardItem
import clipboard.provider.RawClipboardContentRepositoryImpl
import clipboard.usecase.ClipboardConfigurationUseCase
import cybevik.AsyncSubtypeProvider

class ClipboardContentRepositoryImpl(
    private val regularClipboardContentProvider: RawClipboardContentRepositoryImpl,
    private val getClipboardConfigurationUseCase: ClipboardConfigurationUseCase,
) : AsyncSubtypeProvider {

    override suspend fun fetchSubtypes(): List<ClipboardItem.ClipboardElement> {
        val filter = getClipboardConfigurationUseCase.getFilter()
        // Each configured language string is passed for both element values.
        val dynamicElements = filter.languages.map {
            ClipboardItem.ClipboardElement(ClipboardCategory.Configured, it, it)
        }
        val staticElements = regularClipboardContentProvider.subtypes
        // Configured elements come first, then the static subtypes; an empty language filter
        // yields only the static list.
        return dynamicElements + staticElements
    }

}
