package app.ralvidex.config

interface RalviDexDefaults {
    /**
     * The empty companion lets defaults be declared as extensions on
     * RalviDexDefaults.Companion.
     */
    companion object
}
