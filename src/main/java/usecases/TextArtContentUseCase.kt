package usecases

import talletor.TextArtItem

/** The text art to show, in the order the panel shows it. */
interface TextArtContentUseCase {
    suspend operator fun invoke(): List<TextArtItem>
}
