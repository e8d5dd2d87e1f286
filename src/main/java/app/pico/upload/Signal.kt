package app.pico.upload

import app.tasks.DelayPolicy

/**
 * A [DelayPolicy] under the name the uploaders give it.
 */
internal typealias Signal<T> = DelayPolicy<T>
