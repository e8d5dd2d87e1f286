/*
 * Serializes ExternalIds as a protobuf for a DataStore: reads parse the whole stream, writes emit
 * the message, and the default instance stands in when nothing is stored yet.
 */
package app.backup.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.dormevan.ramen.ExternalIds
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

internal object ExternalIdsSerializer : Serializer<ExternalIds> {
    override val defaultValue: ExternalIds = ExternalIds.getDefaultInstance()

    override suspend fun readFrom(input: InputStream) =
        try {
            ExternalIds.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // Unparsable bytes are reported as CorruptionException, so DataStore can tell corrupt
            // data from other read failures.
            throw CorruptionException("Cannot read proto.", e)
        }

    override suspend fun writeTo(t: ExternalIds, output: OutputStream) {
        t.writeTo(output)
    }
}
