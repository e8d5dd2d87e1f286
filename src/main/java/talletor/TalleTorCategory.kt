package talletor

/**
 * Sealed and closed, so a `when` over every category needs no else branch.
 */
sealed class TalleTorCategory {
  object Symbols : TalleTorCategory()
  object Emoticons : TalleTorCategory()
  object Kaomoji2 : TalleTorCategory()
  object Letters : TalleTorCategory()
  object Numbers : TalleTorCategory()
  object Decorations : TalleTorCategory()
  object Arrows2 : TalleTorCategory()
  object Faces : TalleTorCategory()
  object Hearts : TalleTorCategory()
  object Stars : TalleTorCategory()
}
