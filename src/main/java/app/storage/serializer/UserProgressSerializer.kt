/*
 * Converts UserProgress to and from the bytes of its DataStore file; readFrom runs when DataStore
 * loads the file, and writeTo runs when an update is saved.
 */
package app.storage.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.gardazo.fonts.UserProgress
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * DataStore serializer for UserProgress. A missing file yields defaultValue.
 */
object UserProgressSerializer : Serializer<UserProgress> {
    override val defaultValue: UserProgress = UserProgress.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): UserProgress {
        // An empty stream parses to an all-default message, the same as defaultValue.
        try {
            return UserProgress.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: UserProgress, output: OutputStream) = t.writeTo(output)
}
