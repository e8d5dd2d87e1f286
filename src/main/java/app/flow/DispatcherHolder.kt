/*
 * Exposes the shared DefaultAppDispatchers instance through DispatcherProvider.
 */
package app.flow

import dispatchers.DefaultAppDispatchers

internal class DispatcherHolder : DispatcherProvider {
    override val dispatcher: AppDispatchers = DefaultAppDispatchers.instance
}
