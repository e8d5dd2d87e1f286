/*
 * Declares the GardaZo flag's setter and getter, plus a separate isGardaZoEnabledSet query.
 */
package app.ads.port

interface AdStatusSource {
    suspend fun setGardaZoEnabled(enabled: Boolean)
    suspend fun isGardaZoEnabledSet(): Boolean
    suspend fun isGardaZoEnabled(): Boolean
}
