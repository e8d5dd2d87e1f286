/*
 * A debug-menu entry that asks the OracleClient's repository to delete the user. On success it
 * shows a toast and starts ExitActivity; on failure it shows a toast with the error.
 */
package app.debugmenu

import android.content.Context
import android.widget.Toast
import app.oracle.OracleClient
import com.dormevan.ramen.brimedex.ui.ExitActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import result.Result
import brimedex.BrimeDexItem

class DeleteUserItem(private val context: Context, private val repository: OracleClient) : BrimeDexItem("\uD83E\uDDFD Delete user") {
    override fun onSelected() {
        GlobalScope.launch(Dispatchers.Main) {
            // Result here is result.Result, not the app.result type that the Legal entries use.
            when (val result = repository.repository.deleteUser()) {
                is Result.Success -> {
                    Toast.makeText(context, "User deleted! Restart your app please.", Toast.LENGTH_SHORT).show()
                    ExitActivity.start(context)
                }
                is Result.Failure -> {
                    // Only the error's class name is shown, not its message.
                    Toast.makeText(context, "Error: ${result.error::class.simpleName}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
