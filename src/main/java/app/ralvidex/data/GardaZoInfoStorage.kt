/*
 * Reads and writes the GardaZo enabled flag in the UserSettings DataStore to back the ad status
 * source.
 */
package app.ralvidex.data

import androidx.datastore.core.DataStore
import app.datastore.read
import app.datastore.update
import app.ads.port.AdStatusSource
import com.gardazo.fonts.UserSettings

class GardaZoInfoStorage(
  private val dataStore: DataStore<UserSettings>
) : AdStatusSource {

  override suspend fun isGardaZoEnabledSet(): Boolean {
    // This reports whether the flag has been stored at all, so callers can tell an explicit false
    // from a field that was never set.
    return dataStore.read(UserSettings.getDefaultInstance()).hasIsGardaZoEnabled()
  }

  override suspend fun isGardaZoEnabled(): Boolean {
    return dataStore.read(UserSettings.getDefaultInstance()).isGardaZoEnabled
  }

  override suspend fun setGardaZoEnabled(isEnabled: Boolean) {
    dataStore.update {
      isGardaZoEnabled = isEnabled
    }
  }

}
