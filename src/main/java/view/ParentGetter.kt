package view

import android.view.ViewParent

/**
 * Returns the parent of the given [ViewParent].
 */
internal object ParentGetter : (ViewParent) -> ViewParent? {
    /**
     * Yields null once the top of the hierarchy is reached.
     */
    override fun invoke(parent: ViewParent): ViewParent? = parent.parent
}
