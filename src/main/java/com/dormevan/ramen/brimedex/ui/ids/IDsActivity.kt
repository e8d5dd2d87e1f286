package com.dormevan.ramen.brimedex.ui.ids

import android.os.Bundle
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
    @JvmField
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
                .setItems(ids.map(lineOf).toTypedArray(), null)
                .setPositiveButton("Copy all", ActionDialogListener(this@IDsActivity, 0))
                .setOnDismissListener { finish() }
                .show()
        }
    }

    companion object {
        /** One id's line: its kind and value. */
        @JvmField
        val lineOf: (Id) -> String = { id -> "${id::class.simpleName}: ${id.value}" }

        /** Must be set before this activity starts; when it is null the activity closes at once. */
        var identityRepository: IdentityRepository? = null
    }
}
