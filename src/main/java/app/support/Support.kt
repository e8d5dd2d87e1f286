/*
 * Declares an empty abstract class whose only member is a companion object.
 */
package app.support

abstract class PaywallLifecycleSubscriber {
    companion object
}
