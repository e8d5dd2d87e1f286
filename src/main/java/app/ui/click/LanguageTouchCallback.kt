/*
 * Lets rows be dragged up or down but never swiped, and forwards each drag step to the adapter's
 * move handler. A flag records that a move happened, so the finish callback runs once when the
 * dragged row is released.
 */
package app.ui.click

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class LanguageTouchCallback(
    private val onMove: (fromPosition: Int, toPosition: Int) -> Boolean,
    private val onDragFinished: () -> Unit
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    private var isDragging = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (isDragging) {
            onDragFinished.invoke()
        }
        isDragging = false
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        // The flag is set whatever the handler returns, so even a rejected step counts as a drag.
        isDragging = true
        return onMove.invoke(
            fromPosition,
            toPosition
        )
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Do nothing
    }
}
