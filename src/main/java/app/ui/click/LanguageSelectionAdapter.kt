/*
 * Drives one RecyclerView that shows two sections, active and available languages, each under a
 * header row, from two plain lists. Positions map to list indices by offsets: an active row sits
 * one past its index, and an available row sits two plus the active count past its index. The
 * attached ItemTouchHelper sends drag steps to onLanguageMoved, which reorders the active
 * languages and reports the final order when the gesture ends. Every language row holder receives
 * the click and delete callbacks.
 */
package app.ui.click

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.click.LanguageListItem.Element
import app.ui.click.LanguageListItem.LanguageHeader
import com.gardazo.fonts.R
import databinding.LanguageSelectionItemBinding
import databinding.LanguageSelectionLabelBinding
import ui.KeyboardLanguageUiModel
import java.util.Objects

class LanguageSelectionAdapter(
    private val onItemClicked: (KeyboardLanguageUiModel) -> Unit,
    private val onDeleteButtonClicked: (KeyboardLanguageUiModel) -> Unit,
    private val onLanguagesReordered: (List<KeyboardLanguageUiModel>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ACTIVE_HEADER_VIEW_TYPE = 0
        private const val AVAILABLE_HEADER_VIEW_TYPE = 1
        private const val ACTIVE_LANGUAGE_VIEW_TYPE = 2
        private const val AVAILABLE_LANGUAGE_VIEW_TYPE = 3
    }

    /**
     * These are plain mutable lists, read on every position lookup. onLanguageMoved replaces
     * activeLanguages with a reordered copy rather than mutating the existing list.
     */
    var activeLanguages: List<KeyboardLanguageUiModel> = emptyList()
    var availableLanguages: List<KeyboardLanguageUiModel> = emptyList()
    /**
     * Built at construction with bound references to this adapter's move handlers. It is attached
     * to a RecyclerView only when the adapter itself is attached.
     */
    private val touchHelper: ItemTouchHelper =
        ItemTouchHelper(LanguageTouchCallback(::onLanguageMoved, ::onLanguageMoveGestureFinished))

    init {
        // Stable ids let RecyclerView track rows across changes, so getItemId must give each row a
        // repeatable id.
        setHasStableIds(true)
    }

    /**
     * The two extra rows are the headers, so the count is at least 2 even when both lists are
     * empty.
     */
    override fun getItemCount() = activeLanguages.size + availableLanguages.size + 2

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        touchHelper.attachToRecyclerView(recyclerView)
    }

    // Layout: active header, active languages, available header, available languages
    override fun getItemViewType(position: Int) = when (position) {
        // Example: with 3 active languages, position 0 is the active header, positions 1 to 3 are
        // active rows, position 4 is the available header, and positions 5 onward are available
        // rows.
        0 -> ACTIVE_HEADER_VIEW_TYPE
        in activeRange() -> ACTIVE_LANGUAGE_VIEW_TYPE
        // With no active languages, activeRange is 1..0, which is empty and has last 0, so
        // position 1 becomes the available header.
        activeRange().last + 1 -> AVAILABLE_HEADER_VIEW_TYPE
        else -> AVAILABLE_LANGUAGE_VIEW_TYPE
    }

    override fun getItemId(position: Int) = when (getItemViewType(position)) {
        // Headers get the fixed ids -1 and -2. Language rows use the hash of their display name,
        // so a row's id stays with its language when the row moves.
        ACTIVE_HEADER_VIEW_TYPE -> -1L
        AVAILABLE_HEADER_VIEW_TYPE -> -2L
        ACTIVE_LANGUAGE_VIEW_TYPE -> {
            activeLanguages[position - 1].displayName.hashCode().toLong()
        }
        else -> {
            // Example index: with 3 active languages, position 6 maps to 6 - 2 - 3 = 1.
            availableLanguages[position - 2 - activeLanguages.size].displayName.hashCode()
                .toLong()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ACTIVE_HEADER_VIEW_TYPE -> (holder as HeaderViewHolder).bind(
                LanguageHeader.ActiveLanguagesHeader
            )
            AVAILABLE_HEADER_VIEW_TYPE -> (holder as HeaderViewHolder).bind(
                LanguageHeader.AvailableLanguagesHeader
            )
            ACTIVE_LANGUAGE_VIEW_TYPE -> (holder as ActiveLanguageViewHolder).bind(
                Element(activeLanguages[position - 1]),
                isEditable = true
            )
            // Available rows reuse the language holder type with their controls hidden.
            AVAILABLE_LANGUAGE_VIEW_TYPE -> (holder as ActiveLanguageViewHolder).bind(
                Element(availableLanguages[position - 2 - activeLanguages.size]),
                isEditable = false
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        ACTIVE_HEADER_VIEW_TYPE, AVAILABLE_HEADER_VIEW_TYPE -> {
            val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.language_selection_label, parent, false)
            // The header layout's root must be a TextView for the cast below, and the binding is
            // built around that view directly.
            Objects.requireNonNull(rootView, "rootView")
            HeaderViewHolder(
                LanguageSelectionLabelBinding(rootView as TextView)
            )
        }
        ACTIVE_LANGUAGE_VIEW_TYPE, AVAILABLE_LANGUAGE_VIEW_TYPE -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.language_selection_item, parent, false)
            // Each child is looked up by id. A missing child fails at once with an exception that
            // names the resource, so no null reaches the binding.
            val deleteButton = ViewBindings.findChildViewById<ImageView>(view, R.id.itemLanguageSelectionDeleteButton)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.itemLanguageSelectionDeleteButton)
                )
            val flag = ViewBindings.findChildViewById<TextView>(view, R.id.itemLanguageSelectionFlag)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.itemLanguageSelectionFlag)
                )
            val moveHandle = ViewBindings.findChildViewById<ImageView>(view, R.id.itemLanguageSelectionMoveHandle)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.itemLanguageSelectionMoveHandle)
                )
            val name = ViewBindings.findChildViewById<TextView>(view, R.id.itemLanguageSelectionName)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.itemLanguageSelectionName)
                )
            ActiveLanguageViewHolder(
                LanguageSelectionItemBinding(
                    view as LinearLayout,
                    deleteButton,
                    flag,
                    moveHandle,
                    name
                ),
                onItemClicked,
                onDeleteButtonClicked
            )
        }
        else -> throw IllegalStateException("Tried to create an invalid view holder for languages.")
    }

    /**
     * The adapter positions that hold active languages. The range is empty when there are none.
     */
    private fun activeRange() = 1..activeLanguages.size

    /**
     * Accepts a drag step only when both ends lie among the active rows, so a row never crosses a
     * header or enters the available section. Example: with [A, B, C], a move from position 1 to 3
     * removes A at index 0 and inserts it at index 2, giving [B, C, A].
     */
    private fun onLanguageMoved(fromPosition: Int, toPosition: Int): Boolean {
        return if (fromPosition in activeRange() && toPosition in activeRange()) {
            val editedLanguages = activeLanguages.toMutableList()
            val languageMoved = editedLanguages.removeAt(fromPosition - 1)
            editedLanguages.add(toPosition - 1, languageMoved)

            // Notifying keeps the displayed rows in step with the new list order. Returning true
            // tells the touch helper that the step was applied.
            notifyItemMoved(fromPosition, toPosition)

            activeLanguages = editedLanguages

            true
        } else {
            false
        }
    }

    private fun onLanguageMoveGestureFinished() {
        // Called once per finished drag with a copy of the current active order.
        onLanguagesReordered.invoke(activeLanguages.toList())
    }
}
