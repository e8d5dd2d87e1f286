/*
 * Single suspending call that requests config and hands back nothing to the caller.
 */
package app.provider

interface ConfigReader {

    suspend fun requestConfig()
}
