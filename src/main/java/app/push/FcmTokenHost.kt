package app.push

import js.j_2

/**
 * FirebaseFcmImpl implements this, holding the token store and config together.
 */
internal interface FcmTokenHost {
    val tokens: j_2<String>
    val config: FcmConfig
}
