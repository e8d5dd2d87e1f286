package pico

/**
 * Entry point of the Pico event tracker.
 */
interface Pico {
    /** Tells Pico what to do with the events it holds and tracks from now on. */
    fun perform(action: Action)

    /** Tracks a system event named [name] with its [attributes]. */
    fun registerPhenomenon(name: String, attributes: Map<String, Any> = emptyMap())

    enum class Action {
        STASH,
        DROP,
        UPLOAD,
    }
}
