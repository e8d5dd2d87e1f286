package app.analytics.events

/**
 * The button of the explore-fonts fake door test that was tapped.
 */
enum class ExploreFontsFakeDoorTestButtonType {
    REORDER,
    INSTALL,
    REORDER_WITH_AD,
    INSTALL_WITH_AD,
}
