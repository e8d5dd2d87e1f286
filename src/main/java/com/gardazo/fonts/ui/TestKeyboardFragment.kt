/*
 * A screen where the user types into a test field. Each time it starts, it focuses the field and
 * asks for the soft keyboard. A long-press listener on the ready label can open the hidden menu.
 * An icon opens a privacy policy page.
 */
package com.gardazo.fonts.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.gardazo.fonts.R
import app.fonts.common.gestures.touch.LongPressTouchListener
import app.fonts.common.brimedex.launcher.HiddenMenuLauncher
import org.koin.android.ext.android.inject

class TestKeyboardFragment : Fragment(R.layout.fragment_test_keyboard) {

    companion object

    private val hiddenMenuLauncher: HiddenMenuLauncher by inject()

    override fun onStart() {
        super.onStart()
        val input = requireView().findViewById(R.id.test_keyboard_input) as EditText

        input.requestFocus()

        // Runs 150 ms later on the view's queue. If the fragment has no activity by then, nothing
        // is shown.
        input.postDelayed({
            activity?.apply {
                val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)!!
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
        }, 150)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.testKeyboardReadyLabel).apply {
            // Passes LongPressTouchListener the menu callback and 8000L. The callback does nothing
            // once the fragment has no activity.
            setOnTouchListener(
                LongPressTouchListener({
                    activity?.let {
                        hiddenMenuLauncher.show(it)
                    }
                }, 8000L)
            )
        }

        // Opens the page with ACTION_VIEW, so whichever app handles web links shows it.
        view.findViewById<ImageView>(R.id.privacy_policy).setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://company.example/privacy.html?app=YOUR_APP_ID")
            )
            startActivity(intent)
        }
    }
}
