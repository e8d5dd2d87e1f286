/*
 * Shows a transparent hint window that cannot be touched, animates a finger image onto a switch,
 * and then turns the switch on. onCreate first sets the window flags. It then registers a global
 * layout listener that runs once, because view sizes and screen positions are only known after
 * layout. The listener works out the finger's translation from the switch's on-screen centre and
 * the finger's size. It starts a 1000 ms animation after a 500 ms delay, and the animation's end
 * action checks the switch.
 */
package com.gardazo.fonts.legacy.ui

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import com.gardazo.fonts.R

class SetupHintActivity : androidx.appcompat.app.AppCompatActivity(R.layout.activity_setup_hint) {

    companion object {
        const val defaultValue = 0
    }

    val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // The layout id passed to the constructor is inflated inside super.onCreate, so a
            // missing resource surfaces here and the activity is finished.
            super.onCreate(savedInstanceState)
        } catch (e: Resources.NotFoundException) {
            finish()
        }

        window.run {

            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setStatusBarColor(Color.TRANSPARENT)
            decorView.setBackgroundColor(Color.TRANSPARENT)
            // Touches pass through this window to whatever lies behind it, so the hint cannot be
            // operated by the user.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        }

        val translucentLayout = findViewById<View>(R.id.translucent_layout)
        translucentLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Global layout fires on every later layout pass, so removing the listener on its
                // first call keeps the animation from restarting.
                translucentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val switch = findViewById<SwitchCompat>(R.id.wizard_keyboard_switch)
                val finger = findViewById<ImageView>(R.id.wizard_finger)
                val intArray = IntArray(2)
                switch.getLocationOnScreen(intArray)
                val switchX: Int = intArray[0]
                // Centres the finger horizontally on the switch: a switch at x=100 with width 200
                // and a finger 40 wide gives 100+100-20 = 180.
                val x = (switchX + switch.width / 2 - finger.width / 2).toFloat()
                val y =
                    (intArray[1] + switch.height / 2 - finger.height / 2 - finger.y - finger.translationY)
                finger.animate()
                    .setStartDelay(500L)
                    .setDuration(1000L)
                    .translationX(x)
                    .translationY(y)
                    .withEndAction {
                        // Turn the switch on once the finger has reached it
                        switch.isChecked = true
                    }
                    .start()
            }
        })

    }
}
