package logging

import timber.log.Timber

/**
 * The app's log outputs: the trees planted in Timber.
 */
object Logging {
    val loggers: List<Timber.Tree>
        get() = Timber.forest()
}
