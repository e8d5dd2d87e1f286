package app.settings

/**
 * Single boolean flag.
 */
class EmptyToggleSetting(val enabled: Boolean) : SettingBase() {
    /**
     * Empty companion; there is no factory, so instances come only from the constructor.
     */
    companion object
}
