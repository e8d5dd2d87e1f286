/*
 * Shows the menu as a dialog listing brimeDex.items, plus pinnedItems whenever the enabled flow
 * emits true. The companion's brimeDex must be assigned before this activity is created, or it
 * finishes at once. A main-dispatcher coroutine collects enabled and is cancelled in onDestroy.
 * Cancelling or dismissing the dialog finishes the activity.
 */
package com.dormevan.brimedex.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import appinfo.AppInfo
import com.gardazo.fonts.R
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import menulisteners.ItemClickListener
import brimedex.BrimeDex
import brimedex.BrimeDexAdapter
import brimedex.BrimeDexItem

@Suppress("UNUSED")
class BrimeDexActivity : AppCompatActivity() {
    private var enabledJob: Job? = null

    override fun onDestroy() {
        // The scope is not bound to the activity lifecycle, so without this cancel the collector
        // would outlive it.
        enabledJob?.cancel()
        enabledJob = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.secret_menu_activity)

        // Without brimeDex assigned there is nothing to show, so the activity closes at once.
        if (!isBrimeDexInitialized()) {
            finish()
            return
        }

        // This mutable copy lets pinned items come and go without touching brimeDex.items. The
        // adapter and ItemClickListener get this same list instance.
        val adapterDataSource = mutableListOf<BrimeDexItem>()
        adapterDataSource.addAll(brimeDex.items)

        val adapter = BrimeDexAdapter(applicationContext, adapterDataSource)

        enabledJob = CoroutineScope(Dispatchers.Main).launch {
            brimeDex.enabled.collect { isDeveloperMenuFeatureEnabled ->
                if (isDeveloperMenuFeatureEnabled) {
                    adapterDataSource.addAll(brimeDex.pinnedItems)
                } else {
                    // removeAll drops every occurrence of each pinned item from the shown list.
                    adapterDataSource.removeAll(brimeDex.pinnedItems)
                }
                // The collector runs on the main thread, where the adapter is told about each
                // change.
                adapter.notifyDataSetChanged()
            }
        }

        // The title joins the help string, the version name and the version code in parentheses.
        AlertDialog.Builder(this, 0)
            .setTitle(getString(R.string.secret_menu_how_can_i_help_you) + ' ' + AppInfo.getVersionName(applicationContext) + " (" + AppInfo.getVersionCode(applicationContext) + ")")
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                finish()
            }
            .setOnDismissListener {
                // Any dismissal closes the activity, so it does not stay open behind a closed
                // dialog.
                finish()
            }
            .setAdapter(adapter, ItemClickListener(adapterDataSource, this))
            .show()
    }

    companion object {
        lateinit var brimeDex: BrimeDex

        /**
         * The property reference checks assignment without the exception that reading an
         * unassigned lateinit throws.
         */
        private fun isBrimeDexInitialized(): Boolean = ::brimeDex.isInitialized
    }
}
