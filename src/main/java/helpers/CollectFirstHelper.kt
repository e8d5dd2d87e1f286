package helpers

/**
 * Flow helper that the language selection screen and the dump-date DAO are built with.
 */
class CollectFirstHelper
