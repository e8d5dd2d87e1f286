/*
 * Suspending load of a non-null Int; unlike the Date contracts it cannot return null.
 */
package app.provider

interface IntSource {

    suspend fun loadInt(): Int
}
