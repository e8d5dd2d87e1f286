package proto

import com.google.protobuf.Internal

/**
 * The key layout of a KeyboardLanguage, by wire number (1 qwerty, 2 qwertz, 3 azerty).
 */
enum class KeyboardLayout(private val value: Int) : Internal.EnumLite {
    UNKNOWN(0),
    QWERTY(1),
    QWERTZ(2),
    AZERTY(3),
    UNRECOGNIZED(-1);

    override fun getNumber(): Int {
        require(this != UNRECOGNIZED) { "Can't get the number of an unknown enum value." }
        return value
    }

    companion object {
        /** The layout with the given wire number, or null if there is none. */
        @JvmStatic
        fun forNumber(value: Int): KeyboardLayout? = values().firstOrNull { it != UNRECOGNIZED && it.value == value }
    }
}
