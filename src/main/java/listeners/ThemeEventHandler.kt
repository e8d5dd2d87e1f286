package listeners

import ime.ImeSubtype

/**
 * Receives [ImeSubtype] events.
 */
interface ThemeEventHandler {

    /**
     * Receives one ImeSubtype per event; nothing is returned to the sender.
     */
    fun handleEvent(imeSubtype: ImeSubtype)
}
