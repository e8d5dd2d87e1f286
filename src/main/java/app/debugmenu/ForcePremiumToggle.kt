/*
 * A debug menu entry that, when selected, flips the purchase manager's premium flag to its
 * opposite.
 */
package app.debugmenu

import android.content.Context
import app.billing.PurchaseManager
import app.oracle.OracleClient
import brimedex.BrimeDexItem

class ForcePremiumToggle(
    context: Context,
    private val userRepository: OracleClient,
    private val viewModel: PurchaseManager,
) : BrimeDexItem("\uD83D\uDCB8 Toggle force isPremium") {
    override fun onSelected() {
        userRepository.currentUser
        // A null state counts as not premium, so selecting the entry turns premium on.
        val shouldBePremium = viewModel.premiumState().value != true
        viewModel.setPremium(shouldBePremium)
    }
}
