/*
 * Shows the user's experiment segments in a dialog, using an OracleClient that the caller leaves
 * in the companion object. Without one it finishes at once; otherwise it asks
 * ExperimentsUseCaseImpl for the experiments on the main dispatcher and shows an error alert, an
 * empty-state alert or a list dialog. Each of these paths finishes the activity when its dialog is
 * dismissed, cancelled or confirmed.
 */
package com.dormevan.ramen.brimedex.ui.experiments

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dormevan.base.extensions.showAlert
import com.gardazo.fonts.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.brimedex.experiments.ExperimentsUseCaseImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.oracle.OracleClient
import app.result.Result
import app.segments.SegmentStatus

class ExperimentsActivity : AppCompatActivity() {

    companion object {
        /**
         * Must be set before the activity is started; as companion state it keeps its value after
         * the activity finishes.
         */
        var oracle: OracleClient? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.empty_activity)

        if (oracle == null) {
            finish()
            return
        }

        val useCase = ExperimentsUseCaseImpl(oracle!!)
        // Tied to lifecycleScope, so the request is cancelled if the activity is destroyed before
        // it returns.
        lifecycleScope.launch(Dispatchers.Main) {
            when (val res = useCase.experiments()) {
                is Result.Failure -> showAlert(
                    activity = this@ExperimentsActivity,
                    message = "Something went wrong: ${res.error}.",
                    onDismissListener = { _, _ -> finish() }
                ).setOnDismissListener {
                    finish()
                }
                is Result.Success -> {
                    // A null list and an empty list are both treated as no segmentation.
                    if (res.value.isNullOrEmpty()) {
                        showAlert(
                            activity = this@ExperimentsActivity,
                            message = "There are no compatible active experiments for the user. " +
                                "The user is not segmented in any experiment.",
                            onDismissListener = { _, _ -> finish() }
                        ).setOnDismissListener {
                            finish()
                        }
                    } else {
                        val dialog = MaterialAlertDialogBuilder(this@ExperimentsActivity, 0)
                        dialog.setTitle("Experiment segments")
                        dialog.setPositiveButton("Ok") { _, _ -> finish() }
                        // Each status becomes one line; for example an active status named
                        // checkout whose segment has index 2 and name B reads "checkout: 2 - B",
                        // and an inactive one reads "checkout: Inactive".
                        val items = res.value
                            .map { segment ->
                                when (segment) {
                                    is SegmentStatus.ActiveSegmentStatus ->
                                        "${segment.name}: ${segment.segment.index} - ${segment.segment.name}"
                                    is SegmentStatus.InactiveSegmentStatus ->
                                        "${segment.name}: Inactive"
                                    is SegmentStatus.NotSegmentedStatus ->
                                        "${segment.name}: Not segmented"
                                    is SegmentStatus.InvalidSegmentStatus ->
                                        "${segment.name}: ${segment.segment.index} - Invalid"
                                }
                            }
                            .toTypedArray()
                        dialog.setItems(items, null)
                        // Cancelling the dialog, as with the back button, finishes the activity
                        // just as the Ok button does.
                        dialog.setOnCancelListener { finish() }
                        dialog.show()
                    }
                }
            }
        }
    }
}
