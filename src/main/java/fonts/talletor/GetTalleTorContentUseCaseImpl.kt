package fonts.talletor

import repository.TalleTorContentRepository
import usecases.TextArtContentUseCase
import talletor.TalleTorItem

class GetTalleTorContentUseCaseImpl(private val talleTorContentRepository: TalleTorContentRepository) : TextArtContentUseCase{
    // Anything other than a list yields an empty result
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(): List<TalleTorItem> =
        (talleTorContentRepository.getTalleTorContent() as? List<TalleTorItem>)?.toList() ?: emptyList()
}
