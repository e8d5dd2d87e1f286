/*
 * A debug-menu entry that calls dismissPrivacyNotice on the given Legal object and reports the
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

class ClearPPHistoryItem(private val context: Context, private val history: Legal) : BrimeDexItem("\uD83E\uDDFD Clear PP history") {
    override fun onSelected() {
        // Runs on the main dispatcher so the toasts can be shown from inside the coroutine.
        // GlobalScope keeps the call running whatever happens to the menu.
        GlobalScope.launch(Dispatchers.Main) {
            when (val result = history.dismissPrivacyNotice()) {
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
