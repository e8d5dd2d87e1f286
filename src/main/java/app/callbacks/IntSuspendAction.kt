/*
 * Suspending fun interface whose invoke operator returns an Int, so a lambda can implement it.
 */
package app.callbacks

fun interface IntSuspendAction {
    suspend operator fun invoke(): Int
}
