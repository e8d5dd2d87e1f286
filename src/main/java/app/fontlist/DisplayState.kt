package app.fontlist

import app.fontlist2.FontUiModel

/**
 * DisplayContent is the only subclass, holding the fonts and an ads flag.
 */
sealed class DisplayState {
  data class DisplayContent(
    val fontsContent: List<FontUiModel>,
    val shouldFakeDoorButtonsMentionAds: Boolean,
    // The explore screen as built reads no premium status, so its content says not premium.
    val isPremium: Boolean = false,
  ) : DisplayState()

}
