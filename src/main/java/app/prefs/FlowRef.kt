package app.prefs

class FlowRef {
    /**
     * Any two FlowRef instances compare equal; only the type is checked.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowRef) return false
        return true
    }

    // Hashing is not supported
    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "_FlowWeakRefAndDefaultValue(flowWeakRef=null, defaultValue=null)"
}
