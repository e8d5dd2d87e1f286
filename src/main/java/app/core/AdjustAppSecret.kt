/*
 * Holds a Long id plus four more Long values, compared and copied by value.
 */
package app.core

data class AdjustAppSecret(
    val id: Long,
    val info1: Long,
    val info2: Long,
    val info3: Long,
    val info4: Long,
)
