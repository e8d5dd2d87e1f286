/*
 * Suspending fun interface with one invoke operator that takes no arguments and returns Unit.
 */
package app.callbacks

fun interface ResultSuspendFunction {
    suspend operator fun invoke()
}
