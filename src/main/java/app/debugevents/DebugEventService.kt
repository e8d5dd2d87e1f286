/*
 * Once per instance, builds an adapter for CompleteDebugEvent from a configured builder and
 * exposes it, wrapped, as api.
 */
package app.debugevents

import com.dormevan.spidersense.domain.entities.CompleteDebugEvent
import wn.g0_2
import wn.r_2
import zn.b_2

class DebugEventService {
  val api: r_2

  init {
  val builder = g0_2.a_2()
  builder.c(b_2())
  val adapter =
          g0_2(builder)
                  .a(CompleteDebugEvent::class.java)
                  .d()
  api = r_2(adapter)
  }
}
