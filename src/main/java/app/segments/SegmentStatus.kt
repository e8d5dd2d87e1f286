package app.segments

/**
 * Every variant carries the name; only Inactive lacks the segment list, and only NotSegmented
 * lacks a single segment.
 */
internal sealed class SegmentStatus(open val name: String) {
    data class Active(
        override val name: String,
        val segment: Segment,
        val segments: List<Segment>
    ) : SegmentStatus(name)

    data class Inactive(override val name: String, val segment: Segment) :
        SegmentStatus(name)

    data class NotSegmented(override val name: String, val segments: List<Segment>) :
        SegmentStatus(name)

    data class Invalid(
        override val name: String,
        val segment: Segment,
        val segments: List<Segment>
    ) : SegmentStatus(name)
}
