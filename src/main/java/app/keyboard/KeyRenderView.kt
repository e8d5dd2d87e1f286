package app.keyboard

import android.content.Context

/**
 * Keyboard whose keys are filtered by [keyRenderOracle].
 */
class KeyRenderView(
    context: Context,
    val keyboardVariant: Int,
    /** Used to filter out keys that we don't want or need. */
    keyRenderOracle: KeyFilter
) : KeyboardLayout(context, keyboardVariant, keyRenderOracle) {

    /**
     * Empty companion lets extension members be declared on KeyRenderView.Companion.
     */
    companion object

}
