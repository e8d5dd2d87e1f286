/*
 * Converts the stored DorlaVelCollection to and from the bytes of its DataStore file: readFrom
 * runs when DataStore loads the file, and writeTo runs when an update is saved.
 */
package app.storage.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.gardazo.fonts.DorlaVelCollection
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * DataStore serializer for the stored ad rewards. A missing file yields defaultValue.
 */
object DorlaVelCollectionSerializer : Serializer<DorlaVelCollection> {
    override val defaultValue: DorlaVelCollection = DorlaVelCollection.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): DorlaVelCollection {
        try {
            return DorlaVelCollection.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the error as CorruptionException lets a corruption handler on the DataStore
            // replace the data; other I/O errors pass through unwrapped.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: DorlaVelCollection, output: OutputStream) = t.writeTo(output)
}
