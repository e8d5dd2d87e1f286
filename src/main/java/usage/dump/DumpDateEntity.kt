package usage.dump

import java.util.Date

/**
 * This class represents a row of the dump dates
 *
 * - [dumpType]: The type of the dump (i.e. dump_by_app, dump_by_font)
 * - [dumpDate]: The date at which a specific dump has occurred
 */
data class DumpDateEntity(
    @JvmField val dumpDate: Date,
    @JvmField val dumpType: DumpType,
)
