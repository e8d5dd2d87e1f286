package session2

import androidx.datastore.core.DataStore
import com.dormevan.ramen.SessionInfo
import kotlinx.coroutines.flow.first

/**
 * Keeps the session info in a [DataStore] (the file of [SessionInfoFile]). A new session id
 * replaces the whole info, so its duration starts again from none.
 */
internal class DSSessionInfoStore(private val dataStore: DataStore<SessionInfo>) : SessionInfoStore {

    override suspend fun getSessionInfo(): SessionInfo = dataStore.data.first()

    override suspend fun setSessionId(sessionId: String) {
        dataStore.updateData { SessionInfo.newBuilder().setSessionId(sessionId).build() }
    }

    override suspend fun updateDuration(duration: Double) {
        dataStore.updateData { it.toBuilder().setDuration(duration).build() }
    }

    override suspend fun reset() {
        dataStore.updateData { SessionInfo.getDefaultInstance() }
    }
}
