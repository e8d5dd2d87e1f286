/*
 * Converts the logging-info protobuf message to and from the bytes of its DataStore file, so a
 * DataStore built with this serializer can read and write it.
 */
package app.logging.data

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.gardazo.fonts.LoggingInfo
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * DataStore serializer for LoggingInfo. A missing file yields defaultValue.
 */
object LoggingInfoSerializer : Serializer<LoggingInfo> {
    override val defaultValue: LoggingInfo = LoggingInfo.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): LoggingInfo {
        try {
            return LoggingInfo.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the parse failure in CorruptionException lets DataStore treat the file as
            // corrupt; other exceptions pass through unchanged.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: LoggingInfo, output: OutputStream) = t.writeTo(output)
}
