/*
 * Holds no state: every FlowRef equals every other one, hashes by its class and prints a fixed
 * string.
 */
package app.prefs

class FlowRef {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowRef) return false
        return true
    }

    // Equal instances share the type's hash.
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "_FlowWeakRefAndDefaultValue(flowWeakRef=null, defaultValue=null)"
}
