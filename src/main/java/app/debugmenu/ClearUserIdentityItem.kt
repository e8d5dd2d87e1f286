/*
 * A debug-menu entry that resets the user identity, then shows a toast and starts ExitActivity.
 */
package app.debugmenu

import android.content.Context
import android.widget.Toast
import com.dormevan.ramen.brimedex.ui.ExitActivity
import identity.IdentityRepository
import kotlinx.coroutines.runBlocking
import brimedex.BrimeDexItem

class ClearUserIdentityItem(private val context: Context, private val identityRepository: IdentityRepository) : BrimeDexItem("\uD83D\uDC7D Delete user ids") {

    override fun onSelected() {
        // runBlocking holds the calling thread until resetIdentity finishes, so the toast and exit
        // happen only after the reset returns.
        runBlocking {
            identityRepository.resetIdentity()
        }
        Toast.makeText(context, "User identity changed.", Toast.LENGTH_SHORT).show()
        ExitActivity.start(context)
    }
}
