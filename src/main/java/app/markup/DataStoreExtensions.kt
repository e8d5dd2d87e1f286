/*
 * Extensions for DataStores of protobuf-lite messages: reading with a fallback value on failure,
 * and updating by editing a builder copy of the stored message.
 */
package app.markup

import androidx.datastore.core.DataStore
import com.google.protobuf.GeneratedMessageLite
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

/**
 * Takes the first value; a failed read yields the fallback instead.
 */
internal suspend fun <T> DataStore<T>.readValue(value: T): T {
    return this.data.catch {
        emit(value)
    }.first()
}

internal suspend fun <S : GeneratedMessageLite.Builder<T, S>, T : GeneratedMessageLite<T, S>> DataStore<T>.updateData(
    updater: S.() -> Unit) {
    this.updateData {
        it.copyAndUpdate(updater)
    }
}

internal fun <S : GeneratedMessageLite.Builder<T, S>, T : GeneratedMessageLite<T, S>> T.copyAndUpdate(
    action: S.() -> Unit
): T {
    val builder = this.toBuilder()
    builder.action()
    return builder.build()
}
