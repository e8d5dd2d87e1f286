/*
 * Shows a see-through hint screen that moves a finger image onto a keyboard switch, turns the
 * switch on, then closes itself. The window is made transparent and untouchable, so user touches
 * pass through to whatever is beneath it. Setup waits for the first global layout, when view sizes
 * and screen positions are known. The later steps run on the handler after the animation ends.
 */
package com.gardazo.fonts.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.gardazo.fonts.R

class SetupHintActivity : AppCompatActivity(R.layout.activity_setup_hint) {

	val handler = Handler()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		window.statusBarColor = Color.TRANSPARENT
		window.decorView.setBackgroundColor(Color.TRANSPARENT)
		window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

		val translucentLayout: View = findViewById(R.id.translucent_layout)
		translucentLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
			override fun onGlobalLayout() {
				// Removed at once so the animation is set up only on the first layout pass.
				translucentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

				val switch = findViewById<SwitchCompat>(R.id.wizard_keyboard_switch)
				val fingerPointer = findViewById<ImageView>(R.id.wizard_finger)

				val tmpSwitchLocation = intArrayOf(0, 0)
				switch.getLocationOnScreen(tmpSwitchLocation)
				// Centre of the switch on screen; taking away half the finger's size centres the
				// finger there. For example, a switch at x 100 and 200 wide gives 200, so a
				// 40-wide finger targets 180.
				val switchPointX = tmpSwitchLocation[0] + (switch.width / 2)
				val fingerPointerWantedX = (switchPointX - fingerPointer.width / 2).toFloat()
				val switchPointY = tmpSwitchLocation[1] + (switch.height / 2)
				// The Y target also takes away the finger's laid-out y and current translation, so
				// the translation is measured from where the finger already sits.
				val fingerPointerWantedY = (switchPointY - fingerPointer.height / 2).toFloat() - fingerPointer.y - fingerPointer.translationY
				fingerPointer.animate()
					.setStartDelay(500)
					.setDuration(1000)
					.translationX(fingerPointerWantedX)
					.translationY(fingerPointerWantedY)
					.withEndAction {
						handler.postDelayed({
							// These posts can run after the activity is gone, so each one checks
							// isDestroyed. The switch turns on 200 ms after the animation ends,
							// and the screen closes after 4500 ms.
							if (!isDestroyed) {
								switch.isChecked = true
							}
						}, 200)
						handler.postDelayed({
							if (!isDestroyed) {
								val translucentLayout: View = findViewById(R.id.translucent_layout)
								translucentLayout.visibility = View.GONE
								finish()
							}
						}, 4500)
					}
					.start()
			}
		})
	}
}
