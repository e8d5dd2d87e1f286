@file:JvmName("q_2")

package androidx.compose.ui.platform

import android.animation.ValueAnimator
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import view.animation.InfiniteHorizontalAnimation
import view.animation.NoOpAction
import view.animation.VisibilityAnimatorListener

/**
 * Scrolls a text wider than its parent: after a pause it slides to [targetTranslationX], and from
 * there back to where it started, again and again, in [scope].
 */
fun View.e(targetTranslationX: Float, scope: CoroutineScope) {
    scope.launch { InfiniteHorizontalAnimation(1_500L, this@e, targetTranslationX, scope)() }
}

/**
 * Shows the view by growing its height from [heightFrom] to [heightTo], or hides it by shrinking
 * it; a hidden view is gone at the end. [afterShow] runs when the animation ends.
 */
fun View.i(visible: Boolean, heightTo: Float, heightFrom: Float, afterShow: () -> Unit = NoOpAction) {
    visibility = View.VISIBLE
    ValueAnimator.ofFloat(heightFrom, heightTo).apply {
        addUpdateListener {
            layoutParams = layoutParams.apply { height = (it.animatedValue as Float).toInt() }
        }
        addListener(VisibilityAnimatorListener(visible, this@i, afterShow))
        start()
    }
}
