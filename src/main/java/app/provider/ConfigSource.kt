/*
 * Suspending config read; like its sibling contracts it takes no arguments and returns Unit.
 */
package app.provider

interface ConfigSource {

    suspend fun readConfig()
}
