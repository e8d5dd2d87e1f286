/*
 * An abstract class whose empty companion object lets extensions attach to FontsConstants.
 */
package app.constants

abstract class FontsConstants {
    companion object
}
