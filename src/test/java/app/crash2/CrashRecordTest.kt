/*
 * Checks the uncaught-exception handler that the app installs at start. A crash must be passed on
 * to the handler it replaced, and a crash flag must be stored that reading clears.
 */
package app.crash2

import com.gardazo.fonts.FontsSingletonComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The crash handler the app installs at start records a crash, reported once. */
@RunWith(RobolectricTestRunner::class)
class CrashRecordTest {
    @Test
    fun uncaughtExceptionIsRecordedAndReachesThePreviousHandler() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as FontsSingletonComponent
        val handler = Thread.getDefaultUncaughtExceptionHandler() as CrashLoggingExceptionHandler
        val seen = mutableListOf<Throwable>()
        // Replaces the previous handler with one that collects what reaches it, so the test can
        // see the crash passed on.
        handler.owner.defaultHandler = Thread.UncaughtExceptionHandler { _, e -> seen += e }
        val crash = IllegalStateException("crash")

        handler.uncaughtException(Thread.currentThread(), crash)

        assertEquals(listOf(crash), seen)
        val storage = component.crashStorage.get()
        // The first read reports the crash and clears it, so the second read gives false.
        assertEquals(listOf(true, false), runBlocking { listOf(storage.getAndClearHasCrashed(), storage.getAndClearHasCrashed()) })
    }
}
