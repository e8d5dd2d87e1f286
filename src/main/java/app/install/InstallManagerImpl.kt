package app.install

import android.content.Context
import app.oracle.OracleDependencies
import java.util.Date
import java.util.UUID

/**
 * Reads the install facts from the package manager and keeps the install id in preferences.
 */
internal class InstallManagerImpl(
    private val context: Context,
    config: OracleDependencies
) : InstallManager {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * The first call makes and stores the install id; an app that was updated before that call
     * was installed by an older version, so its user is an old user.
     */
    override fun installInfo(): InstallManager.InstallInfo {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        if (!preferences.contains(KEY_INSTALL_ID)) {
            preferences.edit()
                .putString(KEY_INSTALL_ID, UUID.randomUUID().toString())
                .putBoolean(KEY_OLD_USER, packageInfo.firstInstallTime != packageInfo.lastUpdateTime)
                .apply()
        }
        return InstallManager.InstallInfo(
            installId = preferences.getString(KEY_INSTALL_ID, null)!!,
            isOldUser = preferences.getBoolean(KEY_OLD_USER, false),
            firstInstallDate = Date(packageInfo.firstInstallTime)
        )
    }

    private companion object {
        const val PREFERENCES_NAME = "oracle_install"
        const val KEY_INSTALL_ID = "install_id"
        const val KEY_OLD_USER = "is_old_user"
    }
}
