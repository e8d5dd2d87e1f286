package app.fontlist

import app.fontlist2.FontUiModel

/**
 * DisplayContent is the only subclass, holding the fonts and an ads flag.
 */
sealed class DisplayState {
  data class DisplayContent(
    val fontsContent: List<FontUiModel>,
    val shouldFakeDoorButtonsMentionAds: Boolean,
  ) : DisplayState()

}
