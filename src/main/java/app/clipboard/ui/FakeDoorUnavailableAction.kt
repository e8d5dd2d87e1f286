package app.clipboard.ui

import android.widget.Toast
import app.analytics.events.AnalyticsEvent
import com.gardazo.fonts.R
import com.gardazo.fonts.clipboard.uicomponents.ClipboardView

/**
 *  Fake door action: logs an analytics event and shows a Toast indicating the feature is
 *  unavailable.
 */
class FakeDoorUnavailableAction(private val view: ClipboardView) : () -> Unit {
    override fun invoke() {
        // With no manager nothing happens at all. The event is logged before the toast, and the
        // toast is skipped if the manager has no view.
        val managerInstance = view.manager ?: return
        managerInstance.analytics.log(AnalyticsEvent.ClipboardOpened)
        val viewInstance = managerInstance.view ?: return
        Toast.makeText(
            viewInstance.context,
            R.string.fake_door_test_feature_unavailable_message,
            Toast.LENGTH_SHORT
        ).show()
    }
}
