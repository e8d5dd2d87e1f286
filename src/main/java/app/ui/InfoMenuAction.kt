package app.ui

/**
 * The info menu's taps: an item that opens its own page, or one that opens the data read from the
 * menu's provider at tap time.
 */
sealed class InfoMenuAction {
    object MenuItemClicked : InfoMenuAction()

    data class MenuItemWithDataClicked(val data: String) : InfoMenuAction()
}
