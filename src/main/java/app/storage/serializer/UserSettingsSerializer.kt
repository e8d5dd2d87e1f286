/*
 * Converts UserSettings to and from the bytes of its DataStore file; malformed bytes in readFrom
 * are rethrown as CorruptionException, and other I/O errors pass through unchanged.
 */
package app.storage.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.gardazo.fonts.UserSettings
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * DataStore serializer for UserSettings. A missing file yields defaultValue.
 */
object UserSettingsSerializer : Serializer<UserSettings> {
    override val defaultValue: UserSettings = UserSettings.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): UserSettings {
        try {
            return UserSettings.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    /**
     * Delegates to the protobuf message's own writeTo; the output stream belongs to DataStore,
     * which opens and closes it.
     */
    override suspend fun writeTo(t: UserSettings, output: OutputStream) = t.writeTo(output)
}
