/*
 * Opens the Secret Menu screen for the given items, pinned items and enabled flow.
 */
package brimedex

import android.content.Context
import android.content.Intent
import com.dormevan.brimedex.ui.BrimeDexActivity
import kotlinx.coroutines.flow.StateFlow

class BrimeDexImpl(
    private val context: Context,
    override val items: List<BrimeDexItem>,
    override val pinnedItems: List<BrimeDexItem>,
    override val enabled: StateFlow<Boolean>,
    private val onOpen: () -> Unit
) : BrimeDex {

    override fun open() {
        // The onOpen callback runs first, then this instance is handed to BrimeDexActivity through
        // its brimeDex field before the start.
        onOpen()
        BrimeDexActivity.brimeDex = this
        val intent = Intent(context, BrimeDexActivity::class.java)
        // Needed because context may not be an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
