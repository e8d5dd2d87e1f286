/*
 * Focuses the test input field on every resume and then asks the input method manager to show the
 * soft keyboard for it.
 */
package com.gardazo.fonts

import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class TestKeyboardFragment : Fragment(R.layout.fragment_test_keyboard) {
    override fun onResume() {
        super.onResume()
        val editText = requireView().findViewById<EditText>(R.id.test_keyboard_input)
        editText.requestFocus()
        // The keyboard request runs 150 ms later from the view's queue, and is skipped if the
        // fragment no longer has an activity by then.
        editText.postDelayed({
            activity?.let {
                ContextCompat.getSystemService(it, InputMethodManager::class.java)!!
                    .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }, 150)
    }
}
