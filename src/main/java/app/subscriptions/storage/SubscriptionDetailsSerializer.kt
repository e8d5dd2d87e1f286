/*
 * DataStore serializer for the subscription details proto. Reads parse the stored bytes, writes
 * stream the message out, and the default instance is used when nothing is stored.
 */
package app.subscriptions.storage

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.gardazo.fonts.SubscriptionDetailsMapProtoEntity
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

internal object SubscriptionDetailsSerializer : Serializer<SubscriptionDetailsMapProtoEntity> {
    override val defaultValue: SubscriptionDetailsMapProtoEntity =
        SubscriptionDetailsMapProtoEntity.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): SubscriptionDetailsMapProtoEntity {
        try {
            return SubscriptionDetailsMapProtoEntity.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: SubscriptionDetailsMapProtoEntity,
        output: OutputStream
    ) = t.writeTo(output)
}
