/*
 * Converts the rate-us prompt state to and from the bytes of its DataStore file; readFrom runs
 * when the store loads, and writeTo runs when an update is saved.
 */
package app.storage.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.gardazo.fonts.RateUsFakeDoorProtoEntity
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * DataStore serializer for the rate-us prompt state (RateUsFakeDoorProtoEntity). A missing file yields
 * defaultValue.
 */
object RateUsFakeDoorProtoEntitySerializer : Serializer<RateUsFakeDoorProtoEntity> {
    /**
     * With every field at its default, the repository reads false flags, a zero keystroke count
     * and a next show date of the epoch.
     */
    override val defaultValue: RateUsFakeDoorProtoEntity = RateUsFakeDoorProtoEntity.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): RateUsFakeDoorProtoEntity {
        try {
            return RateUsFakeDoorProtoEntity.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: RateUsFakeDoorProtoEntity, output: OutputStream) = t.writeTo(output)
}
