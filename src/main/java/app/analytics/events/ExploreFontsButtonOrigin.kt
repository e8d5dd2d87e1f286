package app.analytics.events

/**
 * Where the explore-fonts button that was tapped sits.
 */
enum class ExploreFontsButtonOrigin {
    FONTS_BAR_START,
    FONTS_BAR_END,
    APP_HOME_PAGE,
}
