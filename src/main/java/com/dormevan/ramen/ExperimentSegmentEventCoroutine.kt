/*
 * Suspending action that records an ExperimentSegmentReceived phenomenon on the Pico held in a
 * shared reference, throwing if that reference is still unset.
 */
package com.dormevan.ramen

import kotlin.jvm.internal.Ref
import pico.Pico

internal class ExperimentSegmentEventCoroutine(
    private val experimentsRef: Ref.ObjectRef<Pico>
) : suspend () -> Unit {
  override suspend fun invoke() {
    val pico = experimentsRef.element
        ?: throw UninitializedPropertyAccessException("lateinit property pico has not been initialized")
    pico.registerPhenomenon("ExperimentSegmentReceived", emptyMap())
  }
}
