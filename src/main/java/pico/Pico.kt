package pico

/**
 * Entry point of the Pico event tracker.
 */
interface Pico {
    /** Tells Pico what to do with the events it holds and tracks from now on. */
    fun perform(action: Action)

    enum class Action {
        STASH,
        DROP,
        UPLOAD,
    }
}
