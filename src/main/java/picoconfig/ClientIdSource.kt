package picoconfig

import app.result.Result
import kotlinx.coroutines.flow.Flow
import picoerror.ClientIdError

/**
 * The client id Pico sends its events for.
 */
interface ClientIdSource {

    /** The client id as it changes; null while it has not been read yet or after a reset. */
    val clientIdFlow: Flow<String?>

    /** Reads the client id, making it on first use. */
    val clientIdProvider: suspend () -> Result<ClientIdError, String>
}
