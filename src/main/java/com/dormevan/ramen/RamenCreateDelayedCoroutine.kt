/*
 * Suspending action that warms up the concierge; the scope argument is unused and the result of
 * the second attempt is discarded, so a second failure goes unreported.
 */
package com.dormevan.ramen

import com.dormevan.concierge.Concierge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.result.Result

internal class RamenCreateDelayedCoroutine(
    private val concierge: Concierge
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val result = concierge.warmUp()
    // A failed warm-up is retried once, after 5 seconds.
    when (result) {
      is Result.Failure -> {
        delay(5000)
        concierge.warmUp()
      }
      else -> {
      }
    }
  }
}
