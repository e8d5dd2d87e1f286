/*
 * Animator listener that, when an animation ends, hides the view unless keepVisible is set, then
 * calls onEnd.
 */
package view.animation

import android.animation.Animator
import android.view.View
import extensions.hide

class VisibilityAnimatorListener(
  private val keepVisible: kotlin.Boolean,
  private val view: View,
  private val onEnd: kotlin.Function0<kotlin.Unit>
) : Animator.AnimatorListener {
  override fun onAnimationStart(animation: Animator) {}

  override fun onAnimationEnd(animation: Animator) {
    if (!keepVisible) {
      view.hide()
    }
    // onEnd runs after any hiding, whether or not the view stayed visible.
    onEnd()
  }

  /**
   * Cancel does nothing here, so any hiding happens in onAnimationEnd.
   */
  override fun onAnimationCancel(animation: Animator) {}
  override fun onAnimationRepeat(animation: Animator) {}
}
