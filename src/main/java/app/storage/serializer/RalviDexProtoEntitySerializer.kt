package app.storage.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.gardazo.fonts.RalviDexProtoEntity
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * DataStore serializer for the rate-us prompt state (RalviDexProtoEntity). A missing file yields
 * defaultValue.
 */
object RalviDexProtoEntitySerializer : Serializer<RalviDexProtoEntity> {
    override val defaultValue: RalviDexProtoEntity = RalviDexProtoEntity.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): RalviDexProtoEntity {
        try {
            return RalviDexProtoEntity.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: RalviDexProtoEntity, output: OutputStream) = t.writeTo(output)
}
