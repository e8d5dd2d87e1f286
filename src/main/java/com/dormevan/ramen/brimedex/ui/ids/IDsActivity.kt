package com.dormevan.ramen.brimedex.ui.ids

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dormevan.concierge.domain.entities.Id
import com.gardazo.fonts.R
import identity.IdentityRepository
import kotlinx.coroutines.launch

/** Shows the user's ids in a dialog and copies them all to the clipboard. */
class IDsActivity : AppCompatActivity() {

    /** The ids shown, one line each. */
    var ids: List<Id> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.empty_activity)

        val repository = identityRepository ?: run {
            finish()
            return
        }
        lifecycleScope.launch {
            ids = repository.ids()
            AlertDialog.Builder(this@IDsActivity)
                .setTitle("IDs")
                .setItems(ids.map(::line).toTypedArray(), null)
                .setPositiveButton("Copy all") { dialog, _ ->
                    copyAllIdsToClipboard()
                    dialog.dismiss()
                }
                .setOnDismissListener { finish() }
                .show()
        }
    }

    private fun copyAllIdsToClipboard() {
        val text = ids.joinToString(separator = "\n", transform = ::line)
        (applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
            ?.setPrimaryClip(ClipData.newPlainText("", text))
        Toast.makeText(applicationContext, "All IDs copied to clipboard.", Toast.LENGTH_LONG).show()
    }

    private fun line(id: Id): String = "${id::class.simpleName}: ${id.value}"

    companion object {
        /** Must be set before this activity starts; when it is null the activity closes at once. */
        var identityRepository: IdentityRepository? = null
    }
}
