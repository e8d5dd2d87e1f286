package app.userinfo

import app.debugdata.DebugError
import app.debugdata.InternalErrorType
import app.debugdata.Severity
import app.result.AsyncResults
import app.result.Result
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The user id kept in the user-info [file]; the first fetch writes a new id from [newId] there.
 */
internal class StoredUserIdProvider(
    private val file: () -> File,
    private val newId: () -> String = UuidGenerator,
) : UserIdProvider {
    private val mutex = Mutex()

    override suspend fun fetchUserId(): Result<DebugError, String> = mutex.withLock {
        val result = AsyncResults.runCatching {
            withContext(Dispatchers.IO) {
                val stored = file()
                if (stored.exists()) stored.readText()
                else newId().also { stored.parentFile?.mkdirs(); stored.writeText(it) }
            }
        }
        when (result) {
            is Result.Failure ->
                Result.Failure(
                    DebugError(
                        source = "StoredUserIdProvider",
                        severity = Severity.Warning,
                        type = InternalErrorType.Other,
                        message = "Unable to read or write the user id.",
                        throwable = result.error,
                    ))
            is Result.Success -> result
        }
    }
}
