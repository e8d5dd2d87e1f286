package events

/**
 * An event as a remote source takes it.
 */
interface Event {
    /**
     * What an [Event] carries to a remote source.
     */
    interface Payload
}
