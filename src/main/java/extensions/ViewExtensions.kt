package extensions

import android.view.View

/** Removes the view from the layout. */
fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}
