package observer

/**
 * Told of the identity events of a custom id source.
 */
interface IdObserver
