/*
 * Builds a g0_2 from its a_2 builder with a b_2 added through c, asks it for a u_2 adapter of
 * PicoInternalEventData through a and d, and hands that adapter to r_2.
 */
package app.events

import com.dormevan.pico.data.repository.internal.entity.picoEvent.PicoInternalEventData
import wn.g0_2
import wn.r_2
import wn.u_2
import zn.b_2

class EventApiHolder {
    /**
     * Computed once, when the holder is constructed, and reused for the holder's lifetime.
     */
    val eventApi: r_2 = run {
        val moshi = g0_2.a_2().apply {
            c(b_2())
        }.let { g0_2(it) }
        val adapter: u_2<PicoInternalEventData> = moshi.a(PicoInternalEventData::class.java).d()
        r_2(adapter)
    }
}
