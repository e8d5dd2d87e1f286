/*
 * Hosts the keyboard-fired screen. start builds an explicit intent that always carries
 * FLAG_ACTIVITY_NEW_TASK, may also clear the task, and attaches the chosen content under
 * KeyboardFiredFragment.NAVIGATION_CONTENT. onCreate only sets the layout, and
 * KeyboardFiredFragment later reads that extra.
 */
package com.gardazo.fonts.keyboard.keyboardfiredactivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.gardazo.fonts.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KeyboardFiredActivity : Hilt_KeyboardFiredActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_keyboard_fired)
    }

    companion object {
        fun start(context: Context, content: KeyboardFiredActivityInitialContent, clearTask: Boolean) {
            Intent(context, KeyboardFiredActivity::class.java).let { intent ->
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                if (clearTask) {
                    // CLEAR_TASK is OR-ed in so that NEW_TASK stays set, because Android only
                    // honours CLEAR_TASK together with NEW_TASK.
                    intent.flags = intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                intent.putExtra(KeyboardFiredFragment.NAVIGATION_CONTENT, content)
                context.startActivity(intent)
            }
        }
    }
}
