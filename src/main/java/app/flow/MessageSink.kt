/*
 * Receives messages one at a time; contravariance lets a supertype sink stand in.
 */
package app.flow

public interface MessageSink<in Message> {
    public fun accept(message: Message)
}
