/*
 * Builder mutation that blanks the stored non-backup persistent id to an empty string.
 */
package app.backup

import com.dormevan.ramen.InternalNonBackupPersistentIds

internal object ClearIdAction : (InternalNonBackupPersistentIds.Builder) -> Unit {
    override fun invoke(builder: InternalNonBackupPersistentIds.Builder) {
        builder.nonBackupPersistentId = ""
    }
}
