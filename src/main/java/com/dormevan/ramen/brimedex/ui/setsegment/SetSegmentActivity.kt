/*
 * Lets the user force their segment in experiments. On creation it fetches experiments through a
 * use case built on the companion oracle, and otherwise shows an alert that finishes the activity
 * when there are none or the call fails. When experiments are found, it lists the ones that are
 * not inactive. Picking one opens a numeric prompt whose value goes into the selections map under
 * that experiment's name, and then the list is shown again. Save sends the whole map through
 * forceSegment. The oracle must be set before launch, or the activity finishes at once.
 */
package com.dormevan.ramen.brimedex.ui.setsegment

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.dormevan.base.extensions.showAttentionAlert
import com.dormevan.base.networking.NetworkError
import com.dormevan.ramen.brimedex.ui.ExitActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gardazo.fonts.R

import app.oracle.OracleClient as Oracle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.segments.SegmentStatus as Segment

import dialogs.SelectionListener

import app.result.Result as ApiResult

import app.brimedex.experiments.ExperimentsUseCaseImpl as OracleSetExperimentsUseCase
import app.brimedex.experiments.ExperimentsUseCaseImpl as SetExperimentsUseCase

internal class SetSegmentActivity : AppCompatActivity() {

    /**
     * Maps experiment name to segment number. A later entry for the same experiment overwrites the
     * earlier one. The map lives only in this activity instance and is sent in one call on Save.
     */
    private val selections = mutableMapOf<String, Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.empty_activity)

        if (oracle != null) {
            val activity: SetSegmentActivity = this
            // The non-null assertion is needed because a mutable companion property cannot be
            // smart-cast after the null check.
            val useCase = OracleSetExperimentsUseCase(oracle!!)

            lifecycleScope.launch(Dispatchers.Main) {
                when (val result = useCase.experiments()) {
                    is ApiResult.Success -> {
                        val segments = result.value
                        // A null list and an empty list are treated alike, and dismissing the
                        // alert finishes the activity.
                        if (segments.isNullOrEmpty()) {
                            activity.showAttentionAlert(
                                "There are no compatible active experiments for the user. The user is not segmented in any experiment.",
                                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                            ).setOnDismissListener { finish() }
                        } else {
                            showSegmentsDialog(
                                useCase,
                                segments,
                            )
                        }
                    }
                    is ApiResult.Failure -> {
                        // Only the error is interpolated, so the trailing period is literal text.
                        val error: NetworkError<*> = result.error
                        activity.showAttentionAlert(
                            "Something went wrong: $error.",
                            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                        ).setOnDismissListener { finish() }
                    }
                }
            }
        } else {
            // Without an oracle there is nothing to query, so the activity closes without showing
            // anything.
            finish()
        }
    }

    fun showSegmentsDialog(
        useCase: SetExperimentsUseCase,
        segments: List<Segment>,
    ) {
        // Holds Segment objects rather than strings. Its indices match the dialog items, so the
        // `which` index maps straight back to an entry.
        val segmentNames = segments.filter { it !is Segment.InactiveSegmentStatus }

        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle("Experiments")
        builder.setPositiveButton(
            "Save",
            DialogInterface.OnClickListener { _, _ ->
                if (selections.isNotEmpty()) {
                    setExperiments(
                        this,
                        useCase,
                    )
                } else {
                    Toast.makeText(
                        this,
                        "No experiments were modified",
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            },
        )
        builder.setNegativeButton(
            "Cancel",
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                finish()
            },
        )
        // Returning true consumes every key. The back key closes the dialog and the
        // activity.
        builder.setOnKeyListener { dialog, keyCode, _ ->
            val activity: SetSegmentActivity = this
            // Only back closes anything, but the true below consumes all other keys too.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                activity.finish()
            }
            true
        }
        builder.setItems(
            segmentNames.map { it.name }.toTypedArray(),
            DialogInterface.OnClickListener { _, which ->
                // Asks for the segment number of the chosen experiment
                val experimentName = segmentNames[which].name
                // Gets the filtered list, so the reopened dialog shows the same entries in the
                // same order.
                val listener = ShowSegmentsDialogListener(
                    this,
                    experimentName,
                    useCase,
                    segmentNames,
                )
                val input = EditText(this)
                // toIntOrNull yields null for empty text or a number too large for Int, such as
                // 99999999999, and the listener then shows the invalid-segment toast.
                input.inputType = InputType.TYPE_CLASS_NUMBER
                // This prompt cannot be cancelled, so only Set closes it, and each pick builds a
                // new prompt.
                MaterialAlertDialogBuilder(this)
                    .setTitle(experimentName)
                    .setView(input)
                    .setPositiveButton("Set") { dialog, _ ->
                        listener.onSelected(dialog, input.text.toString().toIntOrNull())
                    }
                    .setCancelable(false)
                    .show()
            },
        )

        // Touches outside the dialog do not dismiss it; back is handled by the key listener.
        builder.setCancelable(false)
        builder.show()
    }

    private class ShowSegmentsDialogListener(
        val activity: SetSegmentActivity,
        val experimentName: String,
        val useCase: SetExperimentsUseCase,
        val segments: List<Segment>,
    ) : SelectionListener {
        /**
         * Here `which` is the typed segment number, not a list position.
         */
        override fun onSelected(dialog: DialogInterface, which: Int?) {
            if (which != null) {
                activity.selections[experimentName] = which
            } else {
                Toast.makeText(
                    activity.applicationContext,
                    "Selected segment is not valid",
                    Toast.LENGTH_SHORT,
                ).show()
            }
            // Reopens the list whether or not a value was stored, so the user can keep editing
            // before Save.
            activity.showSegmentsDialog(useCase, segments)
        }
    }

    companion object {
        /**
         * The Oracle instance to be used.
         */
        var oracle: Oracle? = null

        /**
         * Lives in the companion and takes the activity explicitly. It sends every stored
         * selection in one forceSegment call. On success it shows a toast and starts ExitActivity;
         * on failure it shows the error's text.
         */
        fun setExperiments(
            activity: SetSegmentActivity,
            useCase: SetExperimentsUseCase,
        ) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                when (val result = useCase.forceSegment(activity.selections)) {
                    is ApiResult.Success -> {
                        Toast.makeText(
                            activity.applicationContext,
                            "Experiment segments changed.",
                            Toast.LENGTH_SHORT,
                        ).show()

                        ExitActivity.start(activity.applicationContext)
                    }
                    is ApiResult.Failure -> {
                        Toast.makeText(
                            activity.applicationContext,
                            result.error.toString(),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
                // Runs after either branch, so the activity finishes whether or not the change
                // succeeded.
                activity.finish()
            }
        }
    }
}
