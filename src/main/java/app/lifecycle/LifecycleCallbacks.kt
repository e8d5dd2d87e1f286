/*
 * Declares an abstract class whose only member is an empty companion object.
 */
package app.lifecycle

abstract class LifecycleCallbacks {
    companion object
}
