/*
 * Holds one e_2 value together with several g_2.e_2 entries. Each entry is typed by a metadata
 * class and by either a list of metadata a_2 values or, for i, a single a_2.b_2.c_2 value. The
 * class is open and has no logic of its own, so subclasses and callers read the public properties
 * directly. The properties e, f, g and i all share j_2 as their first type argument, and e, f and
 * g have exactly the same type, so a caller tells them apart only by which property it reads.
 */
package rr

import gr.e_2
import gr.g_2
import kotlin.reflect.jvm.internal.impl.metadata.b_2
import kotlin.reflect.jvm.internal.impl.metadata.c_2
import kotlin.reflect.jvm.internal.impl.metadata.f_2
import kotlin.reflect.jvm.internal.impl.metadata.h_2
import kotlin.reflect.jvm.internal.impl.metadata.i_2
import kotlin.reflect.jvm.internal.impl.metadata.j_2
import kotlin.reflect.jvm.internal.impl.metadata.m_2
import kotlin.reflect.jvm.internal.impl.metadata.o_2
import kotlin.reflect.jvm.internal.impl.metadata.q_2

public open class a_2(
    public val a: e_2,
    ordinals: g_2.e_2<i_2, Int>,
    public val b: g_2.e_2<c_2, List<kotlin.reflect.jvm.internal.impl.metadata.a_2>>,
    public val c: g_2.e_2<b_2, List<kotlin.reflect.jvm.internal.impl.metadata.a_2>>,
    public val d: g_2.e_2<h_2, List<kotlin.reflect.jvm.internal.impl.metadata.a_2>>,
    public val e: g_2.e_2<j_2, List<kotlin.reflect.jvm.internal.impl.metadata.a_2>>,
    public val f: g_2.e_2<j_2, List<kotlin.reflect.jvm.internal.impl.metadata.a_2>>,
    public val g: g_2.e_2<j_2, List<kotlin.reflect.jvm.internal.impl.metadata.a_2>>,
    public val h: g_2.e_2<f_2, List<kotlin.reflect.jvm.internal.impl.metadata.a_2>>,
    public val i: g_2.e_2<j_2, kotlin.reflect.jvm.internal.impl.metadata.a_2.b_2.c_2>,
    public val j: g_2.e_2<q_2, List<kotlin.reflect.jvm.internal.impl.metadata.a_2>>,
    public val k: g_2.e_2<m_2, List<kotlin.reflect.jvm.internal.impl.metadata.a_2>>,
    public val l: g_2.e_2<o_2, List<kotlin.reflect.jvm.internal.impl.metadata.a_2>>
)
