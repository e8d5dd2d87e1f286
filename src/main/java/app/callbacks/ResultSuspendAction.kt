/*
 * Suspending fun interface with one invoke operator that takes no arguments and returns Unit.
 */
package app.callbacks

fun interface ResultSuspendAction {
    suspend operator fun invoke()
}
