package extraction

import android.content.Context
import callbacks.ExtractionCallback

/**
 * Prepares the app's files directory, where the startup stores are unpacked, and tells
 * [callback] whether it is usable.
 */
class ExtractionTask(private val context: Context, private val callback: ExtractionCallback) {
    fun run() {
        val dir = context.filesDir
        callback.onExtracted(dir.isDirectory || dir.mkdirs())
    }
}
