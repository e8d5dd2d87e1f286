/*
 * Handles a tap on an experiment in a list dialog by opening a second dialog where a new segment
 * can be picked for it. It works out the current segment index and label and builds dropdown
 * options from the experiment's segments. It then shows a non-cancelable dialog. One Ref holder
 * for the chosen item is handed to both the item-click listener and the positive-button listener,
 * which wraps a SegmentSetCallback. The negative button uses a SegmentCancelListener.
 */
package lanlavia

import android.content.DialogInterface
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.dormevan.ramen.brimedex.ui.setsegment.SegmentSetCallback
import com.dormevan.ramen.brimedex.ui.setsegment.SetSegmentActivity
import com.gardazo.fonts.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import app.markup.ButtonHandler
import app.markup.SegmentItemClickListener
import app.markup.SegmentSetClickListener
import kotlin.jvm.internal.Ref
import app.brimedex.experiments.ExperimentsUseCase
import app.segments.SegmentStatus
import app.segments.SegmentStatus.ActiveSegmentStatus
import app.segments.SegmentStatus.InactiveSegmentStatus
import app.segments.SegmentStatus.InvalidSegmentStatus
import app.segments.SegmentStatus.NotSegmentedStatus

internal class LanlaViaClickListener(
    private val activity: SetSegmentActivity,
    private val useCase: ExperimentsUseCase,
    private val availableExperiments: List<SegmentStatus>
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // i is the position tapped in the outer dialog and must be a valid index into
        // availableExperiments.
        val selectedSegment = availableExperiments[i]
        val segmentCollectionName = selectedSegment.name
        // A choice already stored on the activity for this experiment wins over the segment's own
        // index. A NotSegmentedStatus experiment with nothing stored leaves the index null.
        val currentIndex = activity.selectedSegments[segmentCollectionName]
            ?: when (selectedSegment) {
                is ActiveSegmentStatus -> selectedSegment.segment.index
                is InactiveSegmentStatus -> selectedSegment.segment.index
                is NotSegmentedStatus -> null
                is InvalidSegmentStatus -> selectedSegment.segment.index
            }

        var currentSelection = when (selectedSegment) {
            is ActiveSegmentStatus -> selectedSegment.segment.name
            is InactiveSegmentStatus -> selectedSegment.segment.name
            is NotSegmentedStatus -> "Not segmented"
            is InvalidSegmentStatus -> "Invalid"
        }

        // Inactive experiments offer no options, so their dropdown is empty.
        val segmentOptions = when (selectedSegment) {
            is ActiveSegmentStatus -> selectedSegment.segments.associate { it.name to it.index }
            is InactiveSegmentStatus -> emptyMap<String, Int>()
            is NotSegmentedStatus -> selectedSegment.segments.associate { it.name to it.index }
            is InvalidSegmentStatus -> selectedSegment.segments.associate { it.name to it.index }
        }

        // Each option reads index then name; a segment named control with index 2 becomes "2 -
        // control".
        val segmentList = segmentOptions.map {
            "${it.component2()} - ${it.component1()}"
        }

        // Gives the label the same index-name form so it matches a dropdown entry. Without an
        // index it stays a bare label such as "Not segmented".
        if (currentIndex != null) {
            currentSelection = "$currentIndex - $currentSelection"
        }

        val setOnClickListener = SegmentSetCallback(
            activity,
            segmentCollectionName,
            useCase,
            availableExperiments
        )
        // Cancel label from resources, used for the negative button.
        val cancelText = activity.getString(R.string.cancel)
        val cancelOnClickListener =
            SegmentCancelListener(activity, useCase, availableExperiments)
        // Mutable holder shared by reference between the listeners; it starts as (null, null).
        val selectedSegmentPair = Ref.ObjectRef<Pair<Int?, String?>>().apply {
            element = Pair(null, null)
        }
        val builder = MaterialAlertDialogBuilder(activity, 0)
        // The dialog can only be closed through its buttons.
        builder.setCancelable(false)
        builder.setMessage("Select the new segment below")
        builder.setTitle(segmentCollectionName)
        val dialogLayout: View =
            activity.layoutInflater.inflate(R.layout.drop_down_alert_dialog, null)
        (dialogLayout.findViewById<View>(R.id.dropDownLayout) as TextInputLayout).hint = "Segment"
        val textView = dialogLayout.findViewById<View>(R.id.dropDownList) as AutoCompleteTextView

        val adapter = ArrayAdapter(activity, R.layout.drop_down_item, segmentList)
        textView.setAdapter(adapter)
        // An inputType of 0 blocks typing, so the field works only as a picker.
        textView.inputType = 0

        if (currentSelection != null) {
            textView.setText(currentSelection, false)
            // Preselects the current label and seeds the holder with position 0 and that label.
            // The holder therefore has a value before any item is picked.
            selectedSegmentPair.element = Pair(0, currentSelection)
        }

        SegmentItemClickListener(
            selectedSegmentPair,
            segmentList,
            null
        ).also { textView.onItemClickListener = it }

        builder.setView(dialogLayout)
        builder.setPositiveButton(
            "Set segment",
            SegmentSetClickListener(setOnClickListener, selectedSegmentPair, 0)
        )

        if (cancelText != null) {
            builder.setNegativeButton(
                cancelText,
                cancelOnClickListener
            )
        } else if (cancelText != null) {
            builder.setNegativeButton(
                cancelText,
                ButtonHandler.defaultListener
            )
        }

        // The dialog is not stored, so after show it is reachable only through its listeners.
        val dialog: androidx.appcompat.app.AlertDialog = builder.create()
        dialog.show()

    }
}
