package network.pico

import headers.HeadersProvider

// Runs the provider's suspending headers function and returns its result.
internal suspend fun <T> T.picoHeadersCoroutine(provider: HeadersProvider) = provider.headers.invoke()
