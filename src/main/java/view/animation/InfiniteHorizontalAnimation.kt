package view.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.compose.ui.platform.e
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.math.abs

/**
 * Waits, then slides the view horizontally to the target translation; when done,
 * restarts the alternating animation back towards the starting translation.
 */
class InfiniteHorizontalAnimation(
  private val durationMillis: kotlin.Long,
  private val view: View,
  private val targetTranslationX: kotlin.Float,
  private val scope: CoroutineScope
) {
  /**
   * Suspends only for the delay, then returns once the animator has started, not when it finishes.
   */
  suspend operator fun invoke() {
    delay(durationMillis)

    // Captured before the animator starts, so onAnimationEnd receives the original translation.
    val fromTranslationX = view.getTranslationX()
    val scrollingAnimator = ObjectAnimator.ofFloat(
        view,
        "translationX",
        targetTranslationX
    ).apply {
      /** 20 ms per pixel. */
      duration = (abs(targetTranslationX - fromTranslationX) * 20).toLong()
      start()
    }

    scrollingAnimator.addListener(
        object : Animator.AnimatorListener {
          override fun onAnimationStart(animation: Animator) {}
          override fun onAnimationRepeat(animation: Animator) {}
          override fun onAnimationCancel(animation: Animator) {}

          // Android calls this after a cancel too, so the slide back runs either way.
          override fun onAnimationEnd(animation: Animator) {
            view.e(fromTranslationX, scope)
          }
        }
    )
  }

}
