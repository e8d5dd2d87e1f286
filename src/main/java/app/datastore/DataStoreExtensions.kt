package app.datastore

import androidx.datastore.core.DataStore
import com.google.protobuf.GeneratedMessageLite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

// Falls back to the given default when reading the store fails.
suspend fun <T> DataStore<T>.read(default: T): T = data
    .catch { emit(default) }
    .first()

// Emits the given default when reading the store fails.
fun <T> DataStore<T>.readFlow(default: T): Flow<T> = data
    .catch { emit(default) }

/**
 * Copies the stored message into a builder, applies the block to it, and writes back the rebuilt
 * message. Writes go through updateData, so they run atomically.
 */
suspend inline fun <S : GeneratedMessageLite.Builder<T, S>, T : GeneratedMessageLite<T, S>>
        DataStore<T>.update(crossinline block: S.() -> Unit) {
    this.updateData { data ->
        data.toBuilder().also(block).build()
    }
}
