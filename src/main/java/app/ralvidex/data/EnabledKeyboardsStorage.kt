/*
 * Stores the enabled keyboard names in a DataStore of EnabledKeyboardsInfo and exposes only the
 * names through the repository interface.
 */
package app.ralvidex.data

import androidx.datastore.core.DataStore
import app.datastore.read
import app.datastore.update
import app.ads.port.EnabledKeyboardsRepository
import com.gardazo.fonts.EnabledKeyboardsInfo

class EnabledKeyboardsStorage(
  val dataStore: DataStore<EnabledKeyboardsInfo>
) :
  EnabledKeyboardsRepository {

  override suspend fun getEnabledKeyboards(): List<String> {
    return dataStore.read(EnabledKeyboardsInfo.getDefaultInstance()).enabledKeyboardsList.map { it.name }
  }

  override suspend fun setEnabledKeyboards(keyboards: List<String>) {
    // The editor clears the stored list before adding these names, so this call replaces the list
    // rather than appending to it.
    dataStore.update(EnabledKeyboardsEditor(keyboards))
  }
}
