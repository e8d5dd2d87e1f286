package helpers

/**
 * Flow helper that the language selection screen is built with.
 */
class CollectFirstHelper
