/*
 * Declares no members of its own, only a nested enum of resume and pause events.
 */
package app.core

interface Lifecycle {

    enum class Event {
        ON_RESUME,
        ON_PAUSE,
    }
}
