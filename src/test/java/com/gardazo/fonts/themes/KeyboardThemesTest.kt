package com.gardazo.fonts.themes

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.events.KeyboardThemeAdapter
import app.ads.events.ThemeUiModel
import app.themes.ThemeCategory
import com.gardazo.fonts.KeyboardHost
import com.gardazo.fonts.R
import com.gardazo.fonts.ReplacementBackend
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import com.gardazo.fonts.appComponent
import com.gardazo.fonts.keyboard.keyboardfiredactivity.KeyboardFiredActivity
import com.gardazo.fonts.keyboard.keyboardfiredactivity.KeyboardFiredActivityInitialContent
import com.gardazo.fonts.keyboard.keyboardfiredactivity.KeyboardFiredFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The themes screen opened from the keyboard, with the keyboard showing: a tapped theme is
 * previewed on the keyboard, which applies a free theme and offers a locked one's unlock.
 */
@RunWith(RobolectricTestRunner::class)
class KeyboardThemesTest {
    @get:Rule
    val backend = ReplacementBackend()

    @Before
    fun setUp() {
        // An adult user with the served settings, so the locked themes apply.
        runBlocking {
            appComponent.createUserPersonalInfoRepository().setIsUserAgeOverMinimumForLogging(true)
            appComponent.ramen.get().setup()
        }
    }

    @Test
    fun freeThemeIsAppliedAndChangesTheKeyColours() {
        val keyboard = KeyboardHost()
        val defaultColour = keyboard.view.keysTextColorInt
        val themes = openThemesScreen()
        tapTheme(themes, "space/outer_space_blue")
        assertTrue(settle { keyboard.button(R.id.theme_preview_bar).isVisible })
        assertFalse(keyboard.button(R.id.theme_watch_ad_button).isVisible)

        keyboard.button(R.id.theme_apply_button).performClick()
        // Once the screen has stored it, the theme is the stored one and needs no button.
        assertTrue(settle { !keyboard.button(R.id.theme_preview_bar).isVisible })
        // The next start of the keyboard shows it: light keys for the dark picture.
        val next = KeyboardHost()
        val white = RuntimeEnvironment.getApplication().getColor(R.color.key_text_color_white)
        assertTrue(settle { next.view.keysTextColorInt == white })
        assertTrue(defaultColour != white)
    }

    @Test
    fun lockedThemeOpensItsUnlockAndIsNotApplied() {
        val keyboard = KeyboardHost()
        val themes = openThemesScreen()
        val card = tapTheme(themes, "space/galaxy")
        assertTrue(card.findViewById<View>(R.id.crownIcon).isVisible)
        assertTrue(settle { keyboard.button(R.id.theme_preview_bar).isVisible })
        assertFalse(keyboard.button(R.id.theme_apply_button).isVisible)
        assertTrue(keyboard.button(R.id.theme_premium_button).isVisible)

        val opened = mutableListOf<Pair<Int, Bundle?>>()
        navController(themes).addOnDestinationChangedListener { _, destination, arguments -> opened.add(destination.id to arguments) }
        keyboard.button(R.id.theme_watch_ad_button).performClick()
        assertTrue(settle { opened.any { it.first == R.id.keyboardFiredRewardedAdsFragment } })
        val arguments = opened.first { it.first == R.id.keyboardFiredRewardedAdsFragment }.second!!
        assertEquals(NavigationTriggerPoint.KeyboardThemeUnlock("space/galaxy"), arguments.getParcelable<NavigationTriggerPoint>("triggerPoint"))
        // Back on the themes, which preview the stored theme again, Premium opens the paywall.
        navController(themes).navigateUp()
        assertTrue(settle { opened.last().first == R.id.keyboardFiredKeyboardThemesFragment && !keyboard.button(R.id.theme_preview_bar).isVisible })
        tapTheme(themes, "space/galaxy")
        assertTrue(settle { keyboard.button(R.id.theme_preview_bar).isVisible })
        keyboard.button(R.id.theme_premium_button).performClick()
        assertTrue(settle { opened.last().first == R.id.keyboardFiredEldaRiaFragment })
        assertEquals(NavigationTriggerPoint.KeyboardThemeUnlock("space/galaxy"), opened.last().second!!.getParcelable<NavigationTriggerPoint>("triggerPoint"))
        // Nothing was stored: the next keyboard keeps its default keys.
        val white = RuntimeEnvironment.getApplication().getColor(R.color.key_text_color_white)
        val next = KeyboardHost()
        assertFalse(settle(10) { next.view.keysTextColorInt == white })
    }

    @Test
    fun eighthTapOnTheTitleShowsTheSecretThemesAndTheCloseIconLeaves() {
        KeyboardHost()
        val themes = openThemesScreen()
        fun secretShown() = (themesList(themes)!!.adapter as KeyboardThemeAdapter).currentList
            .any { it is ThemeUiModel.CategoryUiModel && it.category == ThemeCategory.SECRET }
        val title = themes.findViewById<View>(R.id.themesHeader)
        repeat(7) { title.performClick() }
        assertFalse(settle(10) { secretShown() })
        title.performClick()
        assertTrue(settle { secretShown() })
        themes.findViewById<View>(R.id.icClose).performClick()
        assertTrue(settle { themes.isFinishing })
    }

    @Test
    fun eachSideInsetPadsItsOwnSide() {
        KeyboardHost()
        val root = openThemesScreen().findViewById<View>(R.id.rootLayout)
        // A system bar on the right, as a device in landscape has it.
        ViewCompat.dispatchApplyWindowInsets(root, WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 0, 48, 0)).build())
        assertEquals(0, root.paddingLeft)
        assertEquals(48, root.paddingRight)
    }

    private fun openThemesScreen(): FragmentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), KeyboardFiredActivity::class.java)
            .putExtra(KeyboardFiredFragment.NAVIGATION_CONTENT, KeyboardFiredActivityInitialContent.KeyboardThemes)
        val activity = Robolectric.buildActivity(KeyboardFiredActivity::class.java, intent).setup().get()
        assertTrue(settle { themesList(activity)?.adapter?.itemCount ?: 0 > 1 })
        return activity
    }

    private fun navController(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.keyboard_fired_nav_host_fragment) as NavHostFragment).navController

    private fun themesList(activity: FragmentActivity): RecyclerView? =
        (activity.supportFragmentManager.findFragmentById(R.id.keyboard_fired_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment?.view?.findViewById(R.id.themesRecyclerView)

    /** Taps the card of the theme with this id, as a user scrolling to it would; returns the card. */
    private fun tapTheme(activity: FragmentActivity, themeId: String): View {
        val list = themesList(activity)!!
        val position = (list.adapter as KeyboardThemeAdapter).currentList
            .indexOfFirst { it is ThemeUiModel.KeyboardThemeUiModel && it.themeId == themeId }
        list.scrollToPosition(position)
        assertTrue(settle { list.findViewHolderForAdapterPosition(position) != null })
        val card = list.findViewHolderForAdapterPosition(position)!!.itemView
        card.performClick()
        return card
    }

    /** A view of the keyboard's input view, which is made anew when the default look comes back. */
    private fun KeyboardHost.button(id: Int): View = service.container!!.findViewById(id)

    /** Lets the main looper and its clock run until [condition] holds, for at most [tries] × 100 ms. */
    private fun settle(tries: Int = 100, condition: () -> Boolean): Boolean {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }
}
