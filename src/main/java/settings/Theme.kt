package settings

import com.google.protobuf.Internal

/**
 * The theme as stored in UserSettings, by wire number.
 */
enum class Theme(private val value: Int) : Internal.EnumLite {
    LIGHT(0),
    DARK(1),
    SYSTEM(2),
    UNRECOGNIZED(-1);

    override fun getNumber(): Int {
        require(this != UNRECOGNIZED) { "Can't get the number of an unknown enum value." }
        return value
    }
}
