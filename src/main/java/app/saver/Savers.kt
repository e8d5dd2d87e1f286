/*
 * Shares an identity saver that stores and restores values unchanged.
 */
package app.saver

object Savers {
    val saver = SaverPair(
        save = { value: Any? -> value },
        restore = { info: Any -> info }
    )
}
