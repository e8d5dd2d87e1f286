package emojicallbacks

/** The panel's listener that does nothing. */
interface EmojiNoopCallback
