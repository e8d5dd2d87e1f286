/*
 * Enumerates globe-key actions; long-pressing the globe button is the single value.
 */
package app.globe

enum class GlobeAction {
    GLOBE_BUTTON_LONG_PRESS
}
