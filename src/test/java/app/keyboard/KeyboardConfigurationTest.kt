package app.keyboard

import com.gardazo.fonts.KeyboardHost
import com.gardazo.fonts.appComponent
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.BackendServer

/** The remote configurations that the keyboard service loads on create. */
@RunWith(RobolectricTestRunner::class)
class KeyboardConfigurationTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun clearBackend() {
        System.clearProperty("backend.baseUrl")
    }

    @Test
    fun remoteRedirectTargetPicksTheLinkTheRedirectPromptOpens() {
        // The served settings name the second target app instead of the default first one.
        assertEquals("https://links.example/redirect/app-two?campaign=keyboard_overlay", redirectLinkOpened { it })
    }

    @Test
    fun servedSettingsTheAppCannotReadGiveTheRedirectDefaults() {
        // The served settings give one flag as text, so they can't be read: the keyboard takes the
        // redirect setting's defaults, with the first target app rather than the served second.
        assertEquals("https://links.example/redirect/app-one?campaign=keyboard_overlay", redirectLinkOpened {
            it.replaceFirst("\"bsp_app_redirect_bar_button_is_enabled\": true", "\"bsp_app_redirect_bar_button_is_enabled\": \"true\"")
        })
    }

    /** Serves the replacement's settings naming the second target app, changed by [edit], and returns the link the redirect prompt opens. */
    private fun redirectLinkOpened(edit: (String) -> String): String? {
        val settings = folder.newFile("settings.json")
        settings.writeText(edit(File("stubs/replacement/settings.json").readText()
            .replaceFirst("\"settings\": {", "\"settings\": {\"bsp_app_redirect_target\": \"remini\",")))
        BackendServer(settings).use { server ->
            System.setProperty("backend.baseUrl", server.baseUrl)
            runBlocking { appComponent.ramen.get().setup() }
            val host = KeyboardHost()
            ActionClickListener2(host.service, 7).onClick(host.inputView)
            return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("web_content_activity_key_url")
        }
    }
}
