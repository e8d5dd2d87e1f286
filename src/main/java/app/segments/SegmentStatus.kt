/*
 * Outcome of checking one named segmentation: active and invalid statuses carry the assigned
 * segment and all segments, inactive carries only the segment, and not segmented carries only the
 * list.
 */
package app.segments

internal sealed class SegmentStatus(open val name: String) {
    data class ActiveSegmentStatus(
        override val name: String,
        val segment: Segment,
        val segments: List<Segment>
    ) : SegmentStatus(name)

    data class InactiveSegmentStatus(override val name: String, val segment: Segment) :
        SegmentStatus(name)

    data class NotSegmentedStatus(override val name: String, val segments: List<Segment>) :
        SegmentStatus(name)

    data class InvalidSegmentStatus(
        override val name: String,
        val segment: Segment,
        val segments: List<Segment>
    ) : SegmentStatus(name)
}
