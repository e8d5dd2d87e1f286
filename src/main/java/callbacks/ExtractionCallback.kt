package callbacks

import logging.Logger

/**
 * Told by an [extraction.ExtractionTask] how its run ended; [succeeded] stays null until then.
 */
class ExtractionCallback {
    @Volatile
    var succeeded: Boolean? = null
        private set

    fun onExtracted(success: Boolean) {
        succeeded = success
        Logger.log("Startup extraction finished, success=$success")
    }
}
