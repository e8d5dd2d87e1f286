/*
 * Resolves the oracle key from the concierge base's OracleSettings once at construction and
 * exposes the result; the casts throw unless both arguments are the expected concrete types.
 */
package com.dormevan.ramen

import impl.ConciergeBaseImpl
import keys.DefaultKeyResolver
import keys.KeyResolver
import app.oracle2.OracleSettings
import concierge.ConciergeBase
import source.ResolvedKeyProvider

class RamenResolvedKeyProvider(keyResolver : KeyResolver, conciergeBase: ConciergeBase) :
        ResolvedKeyProvider {
    override val resolvedKey: String
    init {
        val key: String = ((conciergeBase as ConciergeBaseImpl).dependencies as OracleSettings).oracleKey
        resolvedKey = (keyResolver as DefaultKeyResolver).resolve(key)
    }
}
