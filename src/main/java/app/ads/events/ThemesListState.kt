package app.ads.events

/**
 * Represents the state of the keyboard themes list.
 */
sealed class ThemesListState {
    /**
     * May mix category headers and theme cards in display order.
     */
    data class ThemesList(
        val themesToDisplay: List<ThemeUiModel>
    ) : ThemesListState()
}
