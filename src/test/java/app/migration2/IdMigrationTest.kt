/*
 * Seeds the id values where an older version kept them, a shared-preferences entry and a file in
 * the no-backup directory. It then reads both ids back through the app's concierge.
 */
package app.migration2

import android.content.Context
import app.result.Result
import com.dormevan.concierge.domain.entities.Id
import com.gardazo.fonts.appComponent
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An install that an older version set up keeps its ids: the concierge takes them from the older storage. */
@RunWith(RobolectricTestRunner::class)
class IdMigrationTest {
    @Test
    fun olderVersionsIdsAreKept(): Unit = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the value is on disk before the concierge is created.
        context.getSharedPreferences("ConciergeStorageImpl", Context.MODE_PRIVATE).edit().putString("backup_persistent_id", "older-backup-id").commit()
        File(context.noBackupFilesDir, "non_backup_persistent_id.txt").writeText("older-client-id")

        val concierge = appComponent.concierge.get()
        // A failed result throws on the cast and fails the test.
        assertEquals("older-backup-id", (concierge.getInternalId(Id.Predefined.Internal.BackupPersistentId::class) as Result.Success).value.value)
        assertEquals("older-client-id", (concierge.getInternalId(Id.Predefined.Internal.NonBackupPersistentId::class) as Result.Success).value.value)
    }
}
