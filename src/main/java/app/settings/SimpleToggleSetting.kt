package app.settings

/**
 * Single boolean flag.
 */
class SimpleToggleSetting(val enabled: Boolean) : SettingBase() {
    /**
     * Empty companion; unlike most sibling settings, there is no create factory.
     */
    companion object
}
