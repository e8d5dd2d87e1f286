package layout

/**
 * A keyboard subtype as stored by the older app: its id (e.g. "en_US"), its name and the layout
 * type (1 qwerty, 2 qwertz, 3 azerty).
 */
data class KeyboardLayout(
    val id: String,
    val name: String,
    val layoutType: Int
)
