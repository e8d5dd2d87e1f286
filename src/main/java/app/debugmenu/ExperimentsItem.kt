/*
 * A debug-menu entry that wraps either an OracleClient or a PurchaseManager. The public
 * constructor used fixes the title, and onSelected branches on the stored object's runtime type.
 */
package app.debugmenu

import android.content.Context
import android.content.Intent
import app.billing.PurchaseManager
import app.oracle.OracleClient
import com.dormevan.ramen.brimedex.ui.experiments.ExperimentsActivity
import brimedex.BrimeDexItem

class ExperimentsItem private constructor(title: String, private val context: Context, item: Any) : BrimeDexItem(title) {
    constructor(context: Context, item: OracleClient) : this("\uD83D\uDCCA Experiments", context, item)

    constructor(context: Context, item: PurchaseManager) : this("\uD83D\uDCB8 Restore isPremium", context, item)

    private val item: Any = item

    override fun onSelected() {
        when (item) {
            is OracleClient -> {
                // The client is handed over through a static field, which must be set before the
                // activity starts so that the activity can read it.
                ExperimentsActivity.oracle = item

                val intent = Intent(context, ExperimentsActivity::class.java)
                // NEW_TASK lets the activity start from a Context that is not an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                context.startActivity(intent)
            }
            is PurchaseManager -> {
                item.setPremium(null)
            }
        }
    }
}
