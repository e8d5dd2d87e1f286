package app.ads.events

import kotlinx.coroutines.Job

/**
 * Runs one listening job at a time: [start] begins one unless it is already running, [stop]
 * cancels it.
 */
class ThemeApplicationLoader(private val listen: () -> Job) {
    private var job: Job? = null

    fun start() {
        if (job?.isActive != true) job = listen()
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
