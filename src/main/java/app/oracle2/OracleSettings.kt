package app.oracle2

import android.content.Context
import app.settings.listener.ConsentChecker
import com.gardazo.fonts.R
import concierge.ConciergeBase
import refresh.PeriodicRefresher
import app.oracle.OracleStartupListener
import settings2.AppSettingsReader

internal class OracleSettings(context: Context, settingsReader: ConsentChecker) : ConciergeBase.Dependencies {
    override val storage: OracleStartupListener? = PeriodicRefresher

    override val oracleBaseUrl: String = context.getString(R.string.oracle_base_url)
    /**
     * Throws ClassCastException unless settingsReader is an AppSettingsReader; read once at
     * construction.
     */
    override val optedOut: Boolean = !(settingsReader as AppSettingsReader).isFirstLaunch()
    override val oracleValue =
        "/1/VqHbPgZ4SYuZsJXcSdx3qDG3mboRUob1hW+MsJ5/hqy5D0HO7lGJfRqwesS+OfV2/wQKS9jfdki6VgyEzfA=="
}
