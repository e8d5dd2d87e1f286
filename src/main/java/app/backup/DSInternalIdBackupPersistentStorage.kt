package app.backup

import androidx.datastore.core.DataStore
import com.dormevan.ramen.InternalBackupPersistentIds

/**
 * Keeps the backup persistent id in a [DataStore] whose file Android backs up.
 */
internal class DSInternalIdBackupPersistentStorage(
    val dataStore: DataStore<InternalBackupPersistentIds>
)
