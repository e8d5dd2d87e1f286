/*
 * Sealed configuration type with no subtypes or members, only an empty companion.
 */
package app.config2

sealed class AppConfig {
    companion object
}
