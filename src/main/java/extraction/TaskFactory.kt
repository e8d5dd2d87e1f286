package extraction

import logging.Logger

/**
 * Turns an [ExtractionTask] into a runnable that logs, rather than throws, what the task throws.
 */
object TaskFactory {
    fun create(task: ExtractionTask): Runnable = Runnable {
        try {
            task.run()
        } catch (e: Exception) {
            Logger.error(e, "Startup extraction failed")
        }
    }
}
