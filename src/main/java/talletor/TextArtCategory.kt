/*
 * Defines the ten text-art categories, each a singleton object, that every TextArtItem and
 * text-art list cell is filed under; being sealed, a when over them needs no else.
 */
package talletor

sealed class TextArtCategory {
  object Symbols : TextArtCategory()
  object Emoticons : TextArtCategory()
  object Kaomoji2 : TextArtCategory()
  object Letters : TextArtCategory()
  object Numbers : TextArtCategory()
  object Decorations : TextArtCategory()
  object Arrows2 : TextArtCategory()
  object Faces : TextArtCategory()
  object Hearts : TextArtCategory()
  object Stars : TextArtCategory()
}
