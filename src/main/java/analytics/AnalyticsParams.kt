/*
 * A string-keyed bag of number, string, boolean and nested values for analytics events; equality,
 * hashing and text all come from the entries map alone.
 */
package analytics

class AnalyticsParams {
    val entries: MutableMap<String, Any> = mutableMapOf()

    /**
     * Builds a new instance and leaves both operands unchanged; on a shared key the value from
     * second wins.
     */
    operator fun plus(second: AnalyticsParams): AnalyticsParams {
        val newParams = AnalyticsParams()
        newParams.entries.putAll(entries + second.entries)
        return newParams
    }

    fun putNumber(key: String, value: Number) {
        entries[key] = value
    }

    fun putString(key: String, value: String) {
        entries[key] = value
    }

    fun putBoolean(key: String, value: Boolean) {
        entries[key] = value
    }

    /**
     * Stores value's own map rather than a copy, so later puts into value show up here.
     */
    fun putAttributes(key: String, value: AnalyticsParams) {
        entries[key] = value.entries
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is AnalyticsParams -> {
                entries == other.entries
            }
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    override fun toString(): String {
        return entries.toString()
    }
}
