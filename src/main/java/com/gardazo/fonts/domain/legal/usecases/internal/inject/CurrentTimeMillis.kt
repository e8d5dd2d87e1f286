package com.gardazo.fonts.domain.legal.usecases.internal.inject

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [System.currentTimeMillis]. */
object CurrentTimeMillis :
    FunctionReferenceImpl(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0),
    () -> Any? {
    /**
     * The return type is Any?, so callers must cast the value to Long.
     */
    override fun invoke(): Any? = System.currentTimeMillis()
}
