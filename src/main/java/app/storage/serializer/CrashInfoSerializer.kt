/*
 * Converts CrashInfo to and from the bytes of its DataStore file; DataStore calls readFrom when it
 * loads the file and writeTo when it saves an update.
 */
package app.storage.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.dormevan.ramen.CrashInfo
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * DataStore serializer for CrashInfo. A missing file yields defaultValue.
 */
object CrashInfoSerializer : Serializer<CrashInfo> {
    override val defaultValue: CrashInfo = CrashInfo.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): CrashInfo {
        try {
            // A zero-length file parses to an all-default message, so only malformed bytes reach
            // the catch below.
            return CrashInfo.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: CrashInfo, output: OutputStream) = t.writeTo(output)
}
