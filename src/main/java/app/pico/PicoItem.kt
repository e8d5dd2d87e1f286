package app.pico

/**
 * A [PicoEvent] under the name the repositories give it.
 */
typealias PicoItem = PicoEvent
