/*
 * A Keyboard built from an XML layout resource. It adds a key code constant for a language-switch
 * key and a flag for whether shift switching is supported. Key creation is overridden but returns
 * exactly the key that Keyboard builds from the XML attributes.
 */
package com.gardazo.fonts

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser

import com.gardazo.fonts.keyboard.Keyboard

class GardaZo(
    context: Context,
    val xmlLayoutResId: Int,
    val supportsShiftSwitch: Boolean = false
) : Keyboard(context, xmlLayoutResId) {
    companion object {
        const val KEYCODE_LANGUAGE_SWITCH = -101
    }

    override fun createKeyFromXml(res: Resources, parent: Row, x: Int, y: Int, parser: XmlResourceParser): Key {
        val key = super.createKeyFromXml(res, parent, x, y, parser)
        return key
    }
}
