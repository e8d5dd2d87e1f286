/*
 * Shared zero-argument function that does nothing, usable wherever a callback is needed.
 */
package view.animation

object NoOpAction : () -> Unit {
  override fun invoke() {}
}
