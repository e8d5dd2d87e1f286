/*
 * Converts InternalBackupPersistentIds to and from protobuf bytes for a DataStore. The default
 * instance stands in when nothing is stored yet, and bytes that do not parse are reported as
 * corrupt data.
 */
package app.backup.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.dormevan.ramen.InternalBackupPersistentIds
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

internal object InternalBackupIdsSerializer : Serializer<InternalBackupPersistentIds> {
    override val defaultValue: InternalBackupPersistentIds = InternalBackupPersistentIds.getDefaultInstance()

    override suspend fun readFrom(input: InputStream) =
        try {
            InternalBackupPersistentIds.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // Rethrowing as CorruptionException, with the parse error as its cause, lets
            // DataStore's corruption handling act on unreadable bytes.
            throw CorruptionException("Cannot read proto.", e)
        }

    override suspend fun writeTo(t: InternalBackupPersistentIds, output: OutputStream) {
        t.writeTo(output)
    }
}
