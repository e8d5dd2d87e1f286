/*
 * Names one segment and gives its position index.
 */
package app.segments

internal data class Segment(
    val index: Int,
    val name: String
)
