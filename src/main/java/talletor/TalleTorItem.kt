package talletor

sealed class TalleTorItem {
  abstract val category: TalleTorCategory

  /**
   * Data class equality compares category, contentId and content together.
   */
  data class TalleTorElement(
    override val category: TalleTorCategory,
    val contentId: String,
    val content: String
  ) : TalleTorItem()
}
