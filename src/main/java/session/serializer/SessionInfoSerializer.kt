/*
 * Lets DataStore store SessionInfo as a protobuf, using the default instance when no data exists
 * and reporting unparsable bytes as corruption.
 */
package session.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.dormevan.ramen.SessionInfo
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object SessionInfoSerializer : Serializer<SessionInfo> {
    override val defaultValue: SessionInfo = SessionInfo.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): SessionInfo {
        try {
            return SessionInfo.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // CorruptionException lets a DataStore corruption handler replace the data; without
            // one, the read fails.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: SessionInfo, output: OutputStream) = t.writeTo(output)
}
