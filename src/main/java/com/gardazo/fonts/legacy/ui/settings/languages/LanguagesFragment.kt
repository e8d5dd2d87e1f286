/*
 * Shows a settings screen that lists the active language subtypes and the remaining supported
 * ones, each under a header, in one RecyclerView. Both lists come from the repository and a string
 * array in onViewCreated. A tap on an available item moves it to the active list, and a remove
 * button moves an active item back into the sorted available list. Drag callbacks go through d. In
 * onboarding mode a menu item calls saveLanguages, which writes the active order to the repository
 * and font settings, and then tells the hosting activity.
 */
package com.gardazo.fonts.legacy.ui.settings.languages

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.gardazo.fonts.R
import fonts.FontSettings
import keyboard.toKeyboardLanguage
import languages.ActiveLanguageItem
import languages.AvailableLanguageItem
import languages.HeaderItem
import languages.OnboardingFragmentContainerHost
import md.i_2
import nd.a_2
import od.b_2
import org.koin.android.ext.android.inject
import repository.LanguageRepository
import ime.ImeSubtype
import java.util.LinkedList

class LanguagesFragment : Fragment(R.layout.fragment_languages), b_2 {

    private val repository: LanguageRepository by inject()
    private val fontSettings: FontSettings by inject()

    /**
     * This is false when there are no arguments or the flag is missing, and it is read again on
     * every access.
     */
    private val isOnboarding get() = arguments != null && requireArguments().getBoolean("is_onboarding", false)

    /**
     * Targets above the value of c() or at or below 0 are rejected, so nothing can be dropped onto
     * position 0. For example, moving from 1 to 3 calls d(2, 1) and then d(3, 2).
     */
    override fun d(fromPosition: Int, toPosition: Int): Boolean {
        val adapter = activeLanguagesAdapter

        if (toPosition > adapter.c() || toPosition <= 0) {
            return false
        }

        // Shifts the dragged item one slot at a time until it reaches the target position.
        if (fromPosition < toPosition) {
            for (i in fromPosition + 1..toPosition) {
                adapter.d(i, i - 1)
            }
        } else {
            for (i in fromPosition - 1 downTo toPosition) {
                adapter.d(i, i + 1)
            }
        }

        return true
    }

    override fun f() {
    }

    /**
     * languages[0] throws if the active list is empty. The remove hook refuses to act when c()
     * returns 1.
     */
    fun saveLanguages() {
        val languages = activeLanguagesAdapter.g().map { it.subtype }
        repository.setActiveSubtypes(languages)
        repository.setCurrentSubtype(languages[0])
        // Each subtype from g.e() is mapped through toKeyboardLanguage and then l8.b_2.S before it
        // goes to font settings.
        val sortedFonts = activeLanguagesAdapter.g.e().map { it.subtype }.map { it.toKeyboardLanguage() }.map { l8.b_2.S(it) }
        fontSettings.setLanguages(sortedFonts)

        // Holds the language count, the onboarding flag, and up to three codes in alphabetical
        // code order under language_0 to language_2.
        val bundle = Bundle().apply {
            putInt("number_of_languages", languages.size)
            putString("onboarding", if (isOnboarding) "yes" else "no")
            languages.sortedBy { it.code }.take(3).forEachIndexed { index, type ->
                putString("language_$index", type.code)
            }
        }

    }

    /**
     * The options menu is turned on only when the arguments carry is_onboarding set to true.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.also {
            setHasOptionsMenu(it.getBoolean("is_onboarding", false))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.language_selection, menu)
    }

    /**
     * The host cast throws if the activity does not implement OnboardingFragmentContainerHost. The
     * call then falls through to super in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.language_selection_done) {
            saveLanguages()
            (requireActivity() as OnboardingFragmentContainerHost).onLanguageSelectionDone()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The cast requires an AppCompatActivity, and a null action bar leaves the title unset.
        val supportBar = (requireActivity() as AppCompatActivity).supportActionBar
        supportBar?.let {
            it.setTitle(R.string.settings_languages)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recycler = view.findViewById<RecyclerView>(R.id.languages).apply {
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Only adapter position 0 gets 16dp of extra top offset, which is 32px at a
                    // density of 2.0.
                    when (parent.getChildAdapterPosition(view)) {
                        0 -> {
                            outRect.top += TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, this@LanguagesFragment.resources.displayMetrics).toInt()
                        }
                    }
                }
            })
        }

        val activeSubtypes = repository.getActiveSubtypes()

        // This lateinit field is first set here, so calling d or saveLanguages earlier throws
        // UninitializedPropertyAccessException.
        activeLanguagesAdapter = a_2()
        activeLanguagesAdapter.f(activeSubtypes.map { ActiveLanguageItem(it) })

        val availableLanguagesAdapter = a_2<AvailableLanguageItem>().apply {
            val activeLanguageStrings = activeSubtypes.map { it.code }

            // The available set is the supported codes minus the active codes, and the set also
            // drops duplicates.
            val availableLanguages = resources.getStringArray(R.array.supported_languages)
                    .toMutableSet()
                    .also { it.removeAll(activeLanguageStrings) }
            val languages = availableLanguages
                    .map { code -> ImeSubtype.values().first { it.code == code } }
                    .map { AvailableLanguageItem(it) }
                    .sortedBy { it.subtype.name }

            f(languages)
        }

        val activeHeaderAdapter = a_2<HeaderItem>().apply {
            f(listOf(HeaderItem().apply {
                title = resources.getString(R.string.active_languages)
            }))
        }

        val availableHeaderAdapter = a_2<HeaderItem>().apply {
            f(listOf(HeaderItem().apply {
                title = resources.getString(R.string.available_languages)
            }))
        }

        // The order in d fixes the index passed to b: active header 0, active list 1, available
        // header 2, available list 3. Each adapter receives the composite and its index before p
        // runs.
        val adapter = md.b_2<i_2>().apply {
            d.addAll(listOf(
                    activeHeaderAdapter,
                    activeLanguagesAdapter,
                    availableHeaderAdapter,
                    availableLanguagesAdapter
            ))
            for (i in 0 until d.size) {
                val itemAdapter = d[i]
                itemAdapter.a(this)
                itemAdapter.b(i)
            }
            p()

            // Only AvailableLanguageItem clicks are consumed. Their position goes to j on the
            // available adapter, and a new ActiveLanguageItem goes to f on the active adapter.
            l = {_, _, item, position ->
                if (item is AvailableLanguageItem) {
                    availableLanguagesAdapter.j(position)
                    activeLanguagesAdapter.f(listOf(ActiveLanguageItem(item.subtype)))
                    true
                } else {
                    false
                }
            }

            // h is created as a LinkedList only if it is null, so this hook is added next to any
            // existing ones.
            var eventHooks = h
            if (eventHooks == null) {
                eventHooks = LinkedList()
                h = eventHooks
            }
            eventHooks.add(object: qd.a_2{
                // Only active-language holders expose a view, their removeButton. Every other
                // holder returns null.
                override fun a(holder: RecyclerView.ViewHolder?): View? = if (holder is ActiveLanguageItem.ViewHolder) holder.removeButton else null

                override fun c(view: View, position: Int, adapter: md.b_2<*>, item: i_2) {
                    val type = (item as ActiveLanguageItem).subtype
                    // When c() returns 1, a dialog is shown and neither list changes. Otherwise
                    // the subtype goes back into the available items, which are re-sorted by name
                    // and passed through h to k.
                    if (activeLanguagesAdapter.c() == 1) {
                        AlertDialog.Builder(requireActivity())
                                .setMessage(getString(R.string.message_remove_last_active_language))
                                .setPositiveButton(android.R.string.ok, null)
                                .show()
                    } else {
                        activeLanguagesAdapter.j(position)

                        availableLanguagesAdapter
                                .g()
                                .toMutableList()
                                .also { it.add(AvailableLanguageItem(type)) }
                                .sortedBy { it.subtype.name }
                                .also { availableLanguagesAdapter.k(availableLanguagesAdapter.h(it), true) }
                    }
                }
            })
        }

        // The touch helper is attached before the adapter is set.
        ItemTouchHelper(od.c_2(this)).attachToRecyclerView(recycler)

        recycler.adapter = adapter

        // In onboarding mode only, the bottom padding follows the system window bottom inset, and
        // the insets are returned unconsumed.
        if (isOnboarding) {
            ViewCompat.setOnApplyWindowInsetsListener(recycler) { listener, windowInsets ->
                listener.setPadding(0, 0, 0, windowInsets.systemWindowInsetBottom)
                windowInsets
            }
        }
    }

    override fun c(viewHolder: RecyclerView.ViewHolder) {
    }

    lateinit var activeLanguagesAdapter: a_2<ActiveLanguageItem>

    companion object
}
