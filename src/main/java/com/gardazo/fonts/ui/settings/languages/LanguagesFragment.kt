/*
 * Lets the user pick and order active languages from the supported set. onViewCreated stacks four
 * adapters into one list: a header, the active languages (draggable, each with a remove button), a
 * second header, and the remaining languages sorted by name. Tapping an available language appends
 * it to the active list, and removing an active one puts it back among the available ones.
 * activeLanguagesAdapter is the state shared by the drag callback, the click hooks and
 * saveLanguages, so onViewCreated must run before any of them. During onboarding a Done menu item
 * saves the chosen order, logs an analytics event and tells the hosting activity.
 */
package com.gardazo.fonts.ui.settings.languages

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
import com.gardazo.fonts.FontsApp
import com.gardazo.fonts.R
import com.gardazo.fonts.data.languages.LanguageSaver
import ime.ImeSubtype as LanguageItem
import com.gardazo.fonts.mapping.toLanguageModel
import com.gardazo.fonts.preferences.AppPreferences
import com.gardazo.fonts.settings.languages.items.ActiveLanguageItem
import com.gardazo.fonts.settings.languages.items.AvailableLanguageItem
import com.gardazo.fonts.settings.languages.items.HeaderItem
import com.gardazo.fonts.settings.languages.items.LanguageSetupListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.drag.SimpleDragCallback
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import org.koin.android.ext.android.inject

class LanguagesFragment : Fragment(R.layout.fragment_languages), ItemTouchCallback {

    /**
     * Set in onAttach from the application object, so it is ready before onViewCreated reads the
     * active languages.
     */
    lateinit var appPreferences: AppPreferences
    val languageStore: LanguageSaver by inject()
    /**
     * Item order here is the order that gets saved, and its first item becomes the selected
     * language.
     */
    private lateinit var activeLanguagesAdapter: ItemAdapter<ActiveLanguageItem>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appPreferences = FontsApp[context].appPreferences
        // The Done menu appears only when the is_onboarding argument is true; without arguments no
        // menu is added.
        arguments?.let {
            setHasOptionsMenu(it.getBoolean("is_onboarding", false))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.language_selection, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.language_selection_done -> {
                // The host activity must implement LanguageSetupListener, otherwise the cast
                // throws ClassCastException after saving.
                saveLanguages()
                (requireActivity() as LanguageSetupListener).onLanguagesSelected()
            }
        }
        // Returns false even after handling Done, so the selection is not consumed and other
        // handlers still see it.
        return false
    }

    private fun saveLanguages() {
        // Requires at least one active item, because languageItems[0] throws on an empty list; the
        // remove hook keeps the count from dropping below one.
        val languageItems = activeLanguagesAdapter.adapterItems.map { it.language }
        appPreferences.setActiveLanguages(languageItems)
        appPreferences.setSelectedLanguage(languageItems[0])
        val languages = activeLanguagesAdapter.adapterItems.map { it.language.toLanguageModel() }
        languageStore.saveLanguages(languages)
        val bundle = Bundle()
        bundle.putInt("number_of_languages", languageItems.size)
        bundle.putString("onboarding", if (isOnboarding()) "yes" else "no")
        // Logs at most three codes, taken alphabetically by code rather than in the user's order;
        // active it, de, fr, en gives language_0=de, language_1=en, language_2=fr.
        languageItems.sortedBy { it.code }.take(3).forEachIndexed { index, item ->
            bundle.putString("language_$index", item.code)
        }
        FirebaseAnalytics.getInstance(requireActivity())
            .logEvent("select_languages", bundle)
    }

    private fun isOnboarding(): Boolean {
        // Checking arguments first avoids requireArguments throwing when the fragment was created
        // without a bundle.
        return arguments != null && requireArguments().getBoolean("is_onboarding", false)
    }

    override fun itemTouchOnMove(oldPosition: Int, newPosition: Int): Boolean {
        // Position 0 is the active header and active items occupy 1 to adapterItemCount, so any
        // target outside that range is rejected.
        return if (newPosition > activeLanguagesAdapter.adapterItemCount || newPosition <= 0) {
            false
        } else {
            // The item is moved one step at a time; dragging from 1 to 3 runs move(2,1) then
            // move(3,2), pulling each neighbour back and leaving the dragged item at 3.
            val diff = if (oldPosition < newPosition) {
                oldPosition + 1..newPosition
            } else {
                oldPosition - 1 downTo newPosition
            }
            for (i in diff) {
                if (oldPosition < newPosition) {
                    activeLanguagesAdapter.move(i, i - 1)
                } else {
                    activeLanguagesAdapter.move(i, i + 1)
                }
            }
            true
        }
    }

    /**
     * The order is already applied during itemTouchOnMove, and it is persisted only when Done is
     * chosen.
     */
    override fun itemTouchDropped(oldPosition: Int, newPosition: Int) {
        // Do nothing
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(R.string.settings_languages)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val languagesRecyclerView: RecyclerView = view.findViewById(R.id.languages)

        val spacingItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the first row, the active header, gets the extra top space: 16dp converted
                // with the screen density, e.g. 32px at density 2.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top += TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f,
                            resources.displayMetrics
                        )
                        .toInt()
                }
            }
        }

        languagesRecyclerView.addItemDecoration(spacingItemDecoration)

        val activeLanguages = appPreferences.getActiveLanguages()
        activeLanguagesAdapter = ItemAdapter<ActiveLanguageItem>().apply {
            add(activeLanguages.map { ActiveLanguageItem(it) })
        }

        // Supported codes minus the active ones; using a set also drops any repeated code in the
        // resource array.
        val remainingLanguageCodes = resources.getStringArray(R.array.supported_languages)
            .toMutableSet()
            .apply {
                removeAll(activeLanguages.map { it.code })
            }
        val remainingLanguageItems =
            remainingLanguageCodes.map { AvailableLanguageItem(LanguageItem.values().first { lang -> lang.code == it }) }
        val remainingLanguagesAdapter =
            ItemAdapter<AvailableLanguageItem>().apply {
                add(remainingLanguageItems.sortedBy { it.language.name })
            }

        val activeHeaderAdapter = ItemAdapter<HeaderItem>().apply {
            add(listOf(HeaderItem().apply {
                title = resources.getString(R.string.active_languages)
            }))
        }
        val remainingHeaderAdapter = ItemAdapter<HeaderItem>().apply {
            add(listOf(HeaderItem().apply {
                title = resources.getString(R.string.available_languages)
            }))
        }

        // The adapter order fixes the on-screen order and the positions that itemTouchOnMove
        // checks against.
        val fastAdapter = FastAdapter.with<AbstractItem<*>, ItemAdapter<*>>(
            listOf(activeHeaderAdapter, activeLanguagesAdapter, remainingHeaderAdapter, remainingLanguagesAdapter)
        )
        // Only available languages react to a plain click; the new active language is added at the
        // end of the active list.
        fastAdapter.onClickListener = { _, _, item, position ->
            when (item) {
                is AvailableLanguageItem -> {
                    remainingLanguagesAdapter.remove(position)
                    activeLanguagesAdapter.add(ActiveLanguageItem(item.language))
                    true
                }
                else -> {
                    false
                }
            }
        }
        fastAdapter.addEventHook(object : ClickEventHook<ActiveLanguageItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // Binds the hook only to the remove button of active rows; other view holders
                // return null and get no click handler.
                return if (viewHolder is ActiveLanguageItem.ViewHolder) {
                    viewHolder.removeButton
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<ActiveLanguageItem>,
                item: ActiveLanguageItem
            ) {
                // The last active language cannot be removed
                if(activeLanguagesAdapter.adapterItemCount == 1) {
                    // Shows a message with only an OK button; nothing is removed.
                    AlertDialog.Builder(requireActivity())
                        .setMessage(getString(R.string.message_remove_last_active_language))
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                } else {
                    activeLanguagesAdapter.remove(position)

                    // The returned language is added back and the list re-sorted by name, then set
                    // replaces the whole available list so it stays alphabetical.
                    val languageItems = remainingLanguagesAdapter.adapterItems.toMutableList().apply {
                        add(AvailableLanguageItem(item.language))
                    }.sortedBy { it.language.name }
                    remainingLanguagesAdapter.set(languageItems)
                }
            }
        })

        // The drag callback reports moves and drops back to this fragment's ItemTouchCallback
        // methods.
        val touchHelper = ItemTouchHelper(SimpleDragCallback(this))
        touchHelper.attachToRecyclerView(languagesRecyclerView)

        languagesRecyclerView.adapter = fastAdapter

        if(isOnboarding()) {
            // Only during onboarding does the bottom padding follow the system window inset, so
            // the last rows can scroll clear of the bottom system bars.
            ViewCompat.setOnApplyWindowInsetsListener(languagesRecyclerView) { _, windowInsets ->
                languagesRecyclerView.setPadding(
                    languagesRecyclerView.paddingLeft,
                    languagesRecyclerView.paddingTop,
                    languagesRecyclerView.paddingRight,
                    windowInsets.systemWindowInsets.bottom
                )
                // The insets are returned unconsumed, so other views still receive them.
                windowInsets
            }
        }
    }

    companion object
}
