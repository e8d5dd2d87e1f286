/*
 * Ends the app: start opens this activity in a fresh, cleared task kept out of recents, onCreate
 * at once finishes and removes that task, and onDestroy then ends the whole process with status 0.
 */
package com.dormevan.ramen.brimedex.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kotlin.system.exitProcess

class ExitActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            val i = Intent(context, ExitActivity::class.java)
            // NEW_TASK lets a non-activity context start it.
            i.addFlags(
                Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            context.startActivity(i)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finishAndRemoveTask()
    }

    override fun onDestroy() {
        super.onDestroy()
        exitProcess(0)
    }

}
