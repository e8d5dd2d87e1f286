package tagging

import logging.DebugLogger
import logging2.TaggedLogger

/** A logger that puts [tags] before the categories of each event it passes on to this one. */
fun DebugLogger.withTags(vararg tags: String): DebugLogger = TaggedLogger(this, tags.toList())
