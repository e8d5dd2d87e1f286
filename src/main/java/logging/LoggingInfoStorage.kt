/*
 * An abstract class with no members except an empty companion object.
 */
package logging

abstract class LoggingInfoStorage {
    companion object
}
