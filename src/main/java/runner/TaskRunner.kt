package runner

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import tasks.Task

/**
 * Runs scheduled tasks one after another on a single background thread.
 */
object TaskRunner {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun schedule(task: Task) {
        executor.execute(task.action)
    }
}
