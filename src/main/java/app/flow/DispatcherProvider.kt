package app.flow

/**
 * Holds the dispatchers a component runs its work on.
 */
internal interface DispatcherProvider {
    val dispatcher: AppDispatchers
}
