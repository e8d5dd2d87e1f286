package repository

import talletor.TextArtItem

/** The text art that the panel offers. */
interface TextArtContentRepository {
    fun getTextArtContent(): List<TextArtItem>
}
