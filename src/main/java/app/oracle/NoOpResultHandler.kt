/*
 * Implements a result callback that ignores every result, shared through the single INSTANCE.
 */
package app.oracle

import result.Result

class NoOpResultHandler : (Result<*, *>) -> Unit {
    override fun invoke(it: Result<*, *>) {
        // no-op
    }

    companion object {
        /**
         * Shared instance
         */
        @JvmField
        val INSTANCE = NoOpResultHandler()
    }
}
