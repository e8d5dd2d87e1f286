package androidx.appcompat.widget

/**
 * Checks the app's keyboard against the system's input methods.
 */
interface m_2 {
    /** True when the app's keyboard is enabled among the system's input methods. */
    fun e(): Boolean
}
