/*
 * A debug-menu entry that calls clearToSHistory on the given Legal object and reports the
 * resulting Outcome in a short toast.
 */
package app.debugmenu

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import legal.Legal
import app.result.Result as Outcome
import brimedex.BrimeDexItem

class ClearToSHistoryItem(private val context: Context, private val history: Legal) : BrimeDexItem("\uD83E\uDDFD Clear ToS history") {
    override fun onSelected() {
        // Runs on the main dispatcher so the toasts can be shown from the coroutine. GlobalScope
        // leaves the call unbound to the menu's lifetime.
        GlobalScope.launch(Dispatchers.Main) {
            when (val result = history.clearToSHistory()) {
                is Outcome.Failure -> {
                    Toast.makeText(context, "Error: ${result.error}.", Toast.LENGTH_SHORT).show()
                }
                is Outcome.Success -> {
                    Toast.makeText(context, "Success.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
