package app.ralvidex.config

interface AppInfoDefaults {
    /**
     * The empty companion lets defaults be declared as extensions on
     * AppInfoDefaults.Companion.
     */
    companion object
}
