package shader

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import dimension.ShaderEnabler
import graphics.ShaderProvider

/**
 * Character style that applies the shader of [shaderProvider] to the text paint
 * once [shaderEnabler] has been set.
 */
internal class ShaderSpan() : CharacterStyle(), UpdateAppearance {

    /**
     * Must be assigned before shaderEnabler is set, because updateDrawState reads it once the
     * enabler is non-null and an unassigned lateinit throws.
     */
    lateinit var shaderProvider: ShaderProvider
    var shaderEnabler: ShaderEnabler? = null

    override fun updateDrawState(textPaint: TextPaint?) {
        // If the passed TextPaint is null or the ShaderEnabler has not been set, do nothing.
        if (textPaint == null || shaderEnabler == null) return

        // The shader is fetched again on every draw-state update.
        val shader = shaderProvider.shader()
        textPaint.shader = shader
    }
}
