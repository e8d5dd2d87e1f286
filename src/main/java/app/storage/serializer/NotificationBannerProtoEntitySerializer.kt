/*
 * Converts NotificationBannerProtoEntity to and from the bytes of its DataStore file. readFrom
 * parses the whole stream as one message; malformed bytes become CorruptionException, while other
 * I/O errors pass through unchanged.
 */
package app.storage.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.gardazo.fonts.NotificationBannerProtoEntity
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * DataStore serializer for the new-feature banner state. A missing file yields defaultValue.
 */
object NotificationBannerProtoEntitySerializer : Serializer<NotificationBannerProtoEntity> {
    /**
     * Every field of the default instance holds its protobuf default (zero, false or empty).
     */
    override val defaultValue: NotificationBannerProtoEntity = NotificationBannerProtoEntity.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): NotificationBannerProtoEntity {
        try {
            return NotificationBannerProtoEntity.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: NotificationBannerProtoEntity, output: OutputStream) = t.writeTo(output)
}
