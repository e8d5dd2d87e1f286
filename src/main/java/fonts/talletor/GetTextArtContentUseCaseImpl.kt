/*
 * Returns the repository's text-art content as a new list of items. The cast checks only that the
 * content is a list, not the type of its elements.
 */
package fonts.talletor

import repository.TextArtContentRepository
import usecases.TextArtContentUseCase
import talletor.TextArtItem

class GetTextArtContentUseCaseImpl(private val textArtContentRepository: TextArtContentRepository) : TextArtContentUseCase{
    // Anything other than a list yields an empty result
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(): List<TextArtItem> =
        (textArtContentRepository.getTextArtContent() as? List<TextArtItem>)?.toList() ?: emptyList()
}
