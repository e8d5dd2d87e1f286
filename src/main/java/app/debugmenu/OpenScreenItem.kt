/*
 * A debug-menu entry that opens one of three screens, chosen by flavor: 0 is redeem gift code, 1
 * is set segment and 2 is IDs. The IdentityRepository constructor always uses 2. Before each
 * start, the wrapped object is stored in the target activity's static field, and the activity is
 * launched with NEW_TASK.
 */
package app.debugmenu

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.oracle.OracleClient
import com.dormevan.ramen.brimedex.ui.ids.IDsActivity
import com.dormevan.ramen.brimedex.ui.redeemgiftcode.RedeemGiftCodeActivity
import com.dormevan.ramen.brimedex.ui.setsegment.SetSegmentActivity
import com.gardazo.fonts.R
import identity.IdentityRepository
import brimedex.BrimeDexItem

class OpenScreenItem private constructor(title: String, private val context: Context, item: Any, private val flavor: Int) : BrimeDexItem(title) {
    constructor(context: Context, item: OracleClient, flavor: Int) : this(
        when (flavor) {
            1 -> "\uD83D\uDD2E Set Experiment Segment"
            else -> "\uD83C\uDF81 " + context.getString(R.string.redeem_gift_code_item)
        },
        context,
        item,
        flavor
    )

    constructor(context: Context, item: IdentityRepository) : this("\uD83C\uDD94 " + context.getString(R.string.id_item), context, item, 2)

    private val item: Any = item

    /**
     * item is cast according to flavor, so flavor must match the wrapped type. 0 and 1 need an
     * OracleClient and any other value needs an IdentityRepository, or the cast throws
     * ClassCastException.
     */
    override fun onSelected() {
        when (flavor) {
            0 -> {
                // The redeem screen opens only once the client is set up; otherwise a toast shows
                // the not-set-up message instead.
                if ((item as OracleClient).isSetup) {
                    RedeemGiftCodeActivity.oracle = item
                    val intent = Intent(context, RedeemGiftCodeActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } else {
                    Toast.makeText(context, context.getString(R.string.item_error_ramen_not_setup), Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                SetSegmentActivity.oracle = item as OracleClient

                val intent = Intent(context, SetSegmentActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
            else -> {
                IDsActivity.identityRepository = item as IdentityRepository
                val intent = Intent(context, IDsActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }
}
