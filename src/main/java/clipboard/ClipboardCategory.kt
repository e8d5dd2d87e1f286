/*
 * Each category is a singleton object, so callers compare them by identity and can match them in
 * exhaustive when expressions, as the tab mapper does.
 */
package clipboard

/** The categories of the phrases panel, each a tab of its own. */
sealed class ClipboardCategory {
    /**
     * Personal is the default category of the add cell in ClipboardItem.
     */
    object Personal : ClipboardCategory()
    object Trending : ClipboardCategory()
    object Reactions : ClipboardCategory()
    object Greetings : ClipboardCategory()
    object QuickMessages : ClipboardCategory()
    object Wishes : ClipboardCategory()
    object IceBreakers : ClipboardCategory()
    object Comments : ClipboardCategory()
    object Captions : ClipboardCategory()
    object Hashtags : ClipboardCategory()
    object FamousQuotes : ClipboardCategory()
    object Names : ClipboardCategory()
    object Slang : ClipboardCategory()
    object Love : ClipboardCategory()
    object PickUpLines : ClipboardCategory()
    object Questions : ClipboardCategory()
    object Funny : ClipboardCategory()
}
