package converter

/**
 * The dump-date DAO's converter holder; the DAO converts the date and the dump type inline.
 */
class CollectFirstHelper
