/*
 * Asks for a gift code in a dialog, redeems it and reports the outcome in a toast. onCreate reads
 * the companion's client, so that client must be set before the activity starts. The Redeem button
 * passes the trimmed text to redeem, which calls the client's repository and then finishes the
 * activity; cancelling the dialog finishes it too.
 */
package com.dormevan.ramen.brimedex.ui.redeemgiftcode

import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.oracle.OracleClient
import com.dormevan.base.networking.NetworkError
import com.dormevan.oracle.api.OracleService.Users.GiftCodeRedemptionRequest
import com.dormevan.ramen.brimedex.ui.ids.ActionDialogListener
import com.gardazo.fonts.R
import kotlinx.coroutines.launch
import result.Result

/** Asks for a gift code and redeems it through the Oracle client. */
class RedeemGiftCodeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.empty_activity)

        // With no client set, the activity closes at once and shows no dialog.
        val client = oracle ?: run {
            finish()
            return
        }
        val input = EditText(this)
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.redeem_gift_code_item))
            .setView(input)
            .setPositiveButton("Redeem") { _, _ -> redeem(client, input.text.toString().trim()) }
            .setNegativeButton("Cancel", ActionDialogListener(this, 1))
            .setOnCancelListener { finish() }
            .show()
    }

    private fun redeem(client: OracleClient, code: String) {
        lifecycleScope.launch {
            // The call runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // before it answers.
            val message = when (val result = client.repository.redeemGiftCode(GiftCodeRedemptionRequest(code))) {
                is Result.Success -> "Gift code redeemed."
                // An error answer tells its message (an unknown code says so); other failures tell the error.
                is Result.Failure -> "Something went wrong: ${(result.error as? NetworkError.HttpError)?.data?.message ?: result.error}."
            }
            // The toast uses the application context, so it stays shown after finish() on the next
            // line closes the activity.
            Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    companion object {
        var oracle: OracleClient? = null
    }
}
