/*
 * Lets callers ask the host activity to close; SingleHostActivity finishes.
 */
package com.gardazo.fonts.keyboard

interface HostActivityListener {
    fun requestFinish()
}
