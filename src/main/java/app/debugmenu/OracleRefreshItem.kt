package app.debugmenu

import android.content.Context
import android.widget.Toast
import app.oracle.OracleClient
import brimedex.BrimeDexItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Runs the oracle's setup again and tells the user when it has returned. */
class OracleRefreshItem(
    private val context: Context,
    private val oracle: OracleClient,
) : BrimeDexItem("\uD83D\uDD04 Refresh oracle") {
    override fun onSelected() {
        GlobalScope.launch(Dispatchers.Main) {
            oracle.setup()
            Toast.makeText(context, "Oracle refreshed.", Toast.LENGTH_SHORT).show()
        }
    }
}
