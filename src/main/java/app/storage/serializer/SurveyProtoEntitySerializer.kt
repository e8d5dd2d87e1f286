/*
 * Converts SurveyProtoEntity to and from the bytes of its DataStore file; each load parses the
 * whole stream as one message, and each save writes the full message back.
 */
package app.storage.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.gardazo.fonts.SurveyProtoEntity
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * DataStore serializer for the shown-survey ids. A missing file yields defaultValue.
 */
object SurveyProtoEntitySerializer : Serializer<SurveyProtoEntity> {
    override val defaultValue: SurveyProtoEntity = SurveyProtoEntity.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): SurveyProtoEntity {
        try {
            return SurveyProtoEntity.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Rethrown as CorruptionException so that DataStore treats the file as corrupt; the
            // protobuf error is kept as the cause.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: SurveyProtoEntity, output: OutputStream) = t.writeTo(output)
}
