/*
 * Converts EnabledKeyboardsInfo to and from the bytes of its DataStore file; a parse failure in
 * readFrom is rethrown as CorruptionException, keeping the protobuf error as its cause.
 */
package app.storage.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.gardazo.fonts.EnabledKeyboardsInfo
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * DataStore serializer for EnabledKeyboardsInfo. A missing file yields defaultValue.
 */
object EnabledKeyboardsInfoSerializer : Serializer<EnabledKeyboardsInfo> {
    override val defaultValue: EnabledKeyboardsInfo = EnabledKeyboardsInfo.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): EnabledKeyboardsInfo {
        try {
            return EnabledKeyboardsInfo.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    /**
     * Delegates to the protobuf message's own writeTo; the output stream belongs to DataStore,
     * which opens and closes it.
     */
    override suspend fun writeTo(t: EnabledKeyboardsInfo, output: OutputStream) = t.writeTo(output)
}
