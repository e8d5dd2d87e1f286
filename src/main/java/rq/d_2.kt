/*
 * Builds a g_2 by forwarding values from F and H, and passes whether G is non-null as a flag.
 */
package rq

import hq.d0_2
import hq.j0_2

public class d_2(
    ownerDescriptor: hq.e_2,
    public val F: j0_2,
    public val G: j0_2?,
    public val H: d0_2
) : g_2(
    ownerDescriptor,
    iq.h_2.a_2.b,
    F.o(),
    F.g(),
    G != null,
    H.name,
    F.m(),
    null,
    hq.b_2.a_2.DECLARATION,
    false,
    null
)
