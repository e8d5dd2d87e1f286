package app.backup

import androidx.datastore.core.DataStore
import com.dormevan.ramen.InternalNonBackupPersistentIds

/**
 * Keeps the non backup persistent id in a [DataStore] whose file is not backed up.
 */
internal class DSInternalIdNonBackupPersistentStorage(
    val dataStore: DataStore<InternalNonBackupPersistentIds>
)
