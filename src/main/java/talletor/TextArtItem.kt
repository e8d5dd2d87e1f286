/*
 * Holds one piece of text art: its category, content id and text.
 */
package talletor

sealed class TextArtItem {
  abstract val category: TextArtCategory

  data class TextArtElement(
    override val category: TextArtCategory,
    val contentId: String,
    val content: String
  ) : TextArtItem()
}
