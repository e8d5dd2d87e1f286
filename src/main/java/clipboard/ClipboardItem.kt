package clipboard

/** One cell of the phrases panel: a phrase, or the cell that asks to add one of the user's own. */
sealed class ClipboardItem {
    abstract val category: ClipboardCategory

    /** A phrase; [name] is what the cell shows and [value] what a tap types. */
    data class ClipboardElement(
        override val category: ClipboardCategory,
        val name: String,
        val value: String,
    ) : ClipboardItem()

    /** The add cell, shown among the user's own phrases. */
    data class ClipboardAddItem(override val category: ClipboardCategory = ClipboardCategory.Personal) : ClipboardItem()
}
