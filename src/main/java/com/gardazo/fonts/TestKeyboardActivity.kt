/*
 * Shows the keyboard test screen, but if this keyboard is not both enabled and the default input
 * method, it opens MainActivity so setup continues there.
 */
package com.gardazo.fonts

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import timber.log.Timber

class TestKeyboardActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_test_keyboard)
    if (!SetupSupport.isThisKeyboardSetAsDefaultIME(this) || !SetupSupport.isThisKeyboardEnabled(this)) {
      val mainIntent = Intent(this, MainActivity::class.java)
      // CLEAR_TOP reuses an existing MainActivity and closes this screen if it sits above it.
      mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      Timber.d("starting main activity from test")
      startActivity(mainIntent)
    }
  }

}
