package dispatchers

import app.flow.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers of the app: main thread, IO and computation.
 */
internal object DefaultAppDispatchers : AppDispatchers {

    /** This object, for callers that hold it as [AppDispatchers]. */
    val instance: AppDispatchers
        get() = this

    override fun main(): CoroutineDispatcher = Dispatchers.Main

    override fun io(): CoroutineDispatcher = Dispatchers.IO

    override fun computation(): CoroutineDispatcher = Dispatchers.Default
}
