/*
 * Lets the user pick and order keyboard languages in one list built from four item adapters: a
 * header and the active languages, then a header and the remaining supported languages. Tapping an
 * available language appends it to the active section. The remove button sends an active language
 * back to the available section, which is sorted by name. Dragging reorders the active section.
 * Nothing is stored until saveLanguages runs; SettingsActivity calls it on back or up, and the
 * done menu item calls it.
 */
package com.gardazo.fonts.settings.languages

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.gardazo.fonts.AppPreferences
import com.gardazo.fonts.FontsApp
import com.gardazo.fonts.R
import com.gardazo.fonts.languages.Language
import com.gardazo.fonts.settings.languages.items.ActiveLanguageItem
import com.gardazo.fonts.settings.languages.items.AvailableLanguageItem
import com.gardazo.fonts.settings.languages.items.HeaderItem
import com.gardazo.fonts.settings.languages.items.LanguagesHost
import com.google.firebase.analytics.FirebaseAnalytics
import com.mikepenz.fastadapter.ClickEventHook
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.drag.SimpleDragCallback

class LanguagesFragment : Fragment(R.layout.fragment_languages), ItemTouchCallback {

    /**
     * Kept as a field so saveLanguages and onItemMove can reach it. It is assigned in
     * onViewCreated, so both need the view to exist first.
     */
    private lateinit var activeLanguagesAdapter: ItemAdapter<ActiveLanguageItem>

    private lateinit var appPreferences: AppPreferences

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appPreferences = FontsApp.from(context).appPreferences()
        arguments?.let {
            // The options menu with the done item appears only when the arguments carry
            // is_onboarding set to true.
            setHasOptionsMenu(it.getBoolean("is_onboarding", false))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.language_selection, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.language_selection_done) {
            saveLanguages()
            (requireActivity() as LanguagesHost).onDone()
        }
        // Returns false even after handling done, so the item is not reported as consumed.
        return false
    }

    fun saveLanguages() {
        // The adapter order becomes the saved order, and its first entry becomes the primary
        // language. The remove handler never empties the active section, so index 0 exists.
        val activeLanguages = activeLanguagesAdapter.adapterItems.map { it.language }.toMutableList()
        appPreferences.saveActiveLanguages(activeLanguages)
        appPreferences.setPrimaryLanguage(activeLanguages[0])
        val analyticsBundle = Bundle()
        analyticsBundle.putInt("number_of_languages", activeLanguages.size)
        val isOnboarding = arguments?.getBoolean("is_onboarding", false) ?: false
        analyticsBundle.putString("onboarding", if (isOnboarding) "yes" else "no")
        // Only the first three codes in alphabetical order are logged. For example, active fr, de,
        // en, es are sent as language_0=de, language_1=en, language_2=es.
        activeLanguages.sortedBy { it.code }.forEachIndexed { index, language ->
            if (index < 3) {
                analyticsBundle.putString("language_$index", language.code)
            }
        }
        FirebaseAnalytics.getInstance(requireActivity()).logEvent("select_languages", analyticsBundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.languages)

        // 16 dp converted to pixels, for example 32 px at density 2.0. It is added above the first
        // row only.
        val topOffset = (16 * resources.displayMetrics.density).toInt()
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top += topOffset
                }
            }
        })

        val activeLanguages = appPreferences.activeLanguages()

        val activeLanguagesAdapter = ItemAdapter<ActiveLanguageItem>().also {
            it.add(activeLanguages.map(::ActiveLanguageItem))
        }
        this.activeLanguagesAdapter = activeLanguagesAdapter

        // The set keeps the order of the resource array. Active codes are removed so that each
        // language sits in only one section. first throws if a supported code has no matching
        // Language value.
        val availableLanguagesSet = LinkedHashSet(resources.getStringArray(R.array.supported_languages).toList())
        availableLanguagesSet.removeAll(activeLanguages.map { it.code }.toSet())

        val availableLanguagesAdapter = ItemAdapter<AvailableLanguageItem>()
        availableLanguagesAdapter.add(
            availableLanguagesSet
                .map { code -> Language.values().first { it.code == code } }
                .map { AvailableLanguageItem(it) }
                .sortedBy { it.language.name }
        )

        val activeHeaderAdapter = ItemAdapter<HeaderItem>()
        activeHeaderAdapter.add(HeaderItem().also {
            it.title = getString(R.string.active_languages)
        })

        val availableHeaderAdapter = ItemAdapter<HeaderItem>()
        availableHeaderAdapter.add(HeaderItem().also {
            it.title = getString(R.string.available_languages)
        })

        // Rows follow the adapters in this order. With N active languages, the active header is
        // row 0, the active languages fill rows 1 to N, and the available header is row N+1.
        val fastAdapter = FastAdapter.with(
            listOf(
                activeHeaderAdapter, activeLanguagesAdapter,
                availableHeaderAdapter, availableLanguagesAdapter
            )
        )

        // Returning true marks the click as handled. Only available items react: each is removed
        // at its reported position and added to the end of the active section.
        fastAdapter.onPreClickListener = { _, _, item, position ->
            if (item is AvailableLanguageItem) {
                availableLanguagesAdapter.remove(position)
                activeLanguagesAdapter.add(ActiveLanguageItem(item.language))
                true
            } else {
                false
            }
        }

        fastAdapter.addEventHook(object :
            ClickEventHook<ActiveLanguageItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return (viewHolder as? ActiveLanguageItem.LanguageViewHolder)?.removeButton
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<ActiveLanguageItem>,
                item: ActiveLanguageItem
            ) {
                // The last active language cannot be removed. A dialog explains this instead,
                // which keeps saveLanguages' first-entry lookup valid.
                if (activeLanguagesAdapter.adapterItemCount == 1) {
                    AlertDialog.Builder(requireActivity())
                        .setMessage(getString(R.string.message_remove_last_active_language))
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                } else {
                    activeLanguagesAdapter.remove(position)
                    // Rebuilds the available list with the removed language added back, then sorts
                    // it again by enum name.
                    availableLanguagesAdapter.setNewList(
                        availableLanguagesAdapter.adapterItems.toMutableList()
                            .also {
                                it += AvailableLanguageItem(item.language)
                            }.sortedBy { it.language.name },
                        true
                    )
                }
            }
        })

        // Drag events go to onItemMove below. The selection and clear callbacks of this fragment
        // do nothing.
        ItemTouchHelper(SimpleDragCallback(this)).also {
            it.attachToRecyclerView(recyclerView)
        }

        recyclerView.adapter = fastAdapter
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity)
            .supportActionBar
            ?.setTitle(R.string.settings_languages)
    }

    override fun onItemMove(oldPosition: Int, newPosition: Int): Boolean {
        // Targets beyond row N, the last active row, are refused, so a drag cannot reach the
        // available header or the rows after it.
        if (newPosition > activeLanguagesAdapter.adapterItemCount) {
            return false
        }
        // Moves the dragged item one step at a time. For example, moving from 1 to 3 first moves
        // row 2 into row 1, then row 3 into row 2, which leaves the dragged item at row 3.
        if (oldPosition < newPosition) {
            for (i in oldPosition + 1..newPosition) {
                activeLanguagesAdapter.move(i, i - 1)
            }
        } else {
            for (i in oldPosition - 1 downTo newPosition) {
                activeLanguagesAdapter.move(i, i + 1)
            }
        }
        return true
    }

    override fun onItemClear(viewHolder: RecyclerView.ViewHolder) {
        // nothing to do
    }

    override fun onItemSelected(position: Int, direction: Int) {
        // nothing to do
    }
}
