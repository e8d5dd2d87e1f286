/*
 * Drives RedeemGiftCodeActivity's dialog against a BackendServer. The client is set up first and
 * handed to the activity through its oracle field, and building the activity shows an AlertDialog.
 * The test types a code, presses the positive button and waits on the main looper for a toast. It
 * then checks the logged request, the toast text, that no subscription ids were granted and that
 * aiProvider's first loaded value is false.
 */
package com.dormevan.ramen.brimedex.ui.redeemgiftcode

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.gardazo.fonts.appComponent
import com.gardazo.fonts.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import replacement.BackendServer

/** The secret menu's gift-code screen against the replacement backend, which ships no code. */
@RunWith(RobolectricTestRunner::class)
class RedeemGiftCodeActivityTest {
    @After
    fun clearBackend() {
        System.clearProperty("backend.baseUrl")
    }

    @Test
    fun aCodeTheServerDoesNotKnowTellsTheServersMessageAndGrantsNothing(): Unit = BackendServer().use { server ->
        System.setProperty("backend.baseUrl", server.baseUrl)
        val ramen = appComponent.ramen.get()
        runBlocking { ramen.setup() }
        // Assigned before the activity is built, so the screen uses the client set up above.
        RedeemGiftCodeActivity.oracle = ramen.oracle
        Robolectric.buildActivity(RedeemGiftCodeActivity::class.java).setup()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The field is found by walking the dialog's view tree with editText.
        editText(dialog.window!!.decorView)!!.setText("GIFT-FONTS")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // waitFor idles the main looper up to 100 times, sleeping 100 ms between tries, so the
        // request's result can reach the toast.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() != null })
        assertTrue(server.requests.contains("POST /v1/users/me/gift_code"))
        assertEquals("Something went wrong: Unknown gift code.", ShadowToast.getTextOfLatestToast())
        assertTrue(ramen.oracle.setup.value.me.activeSubscriptionsIds.isEmpty())
        assertFalse(runBlocking { appComponent.aiProvider.get().load().first() })
    }

    /**
     * Depth-first search that returns the first EditText found, or null when the tree holds none.
     */
    private fun editText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }
}
