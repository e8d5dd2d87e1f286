/*
 * Converts InternalNonBackupPersistentIds to and from protobuf bytes for a DataStore. Protobuf
 * parse failures are turned into the corruption signal that DataStore recognises.
 */
package app.backup.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.dormevan.ramen.InternalNonBackupPersistentIds
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

internal object InternalNonBackupIdsSerializer : Serializer<InternalNonBackupPersistentIds> {
    /**
     * DataStore returns this empty instance when no stored data exists yet, so readers see default
     * field values rather than null.
     */
    override val defaultValue: InternalNonBackupPersistentIds =
        InternalNonBackupPersistentIds.getDefaultInstance()

    override suspend fun readFrom(input: InputStream) =
        try {
            InternalNonBackupPersistentIds.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", e)
        }

    override suspend fun writeTo(t: InternalNonBackupPersistentIds, output: OutputStream) {
        t.writeTo(output)
    }
}
