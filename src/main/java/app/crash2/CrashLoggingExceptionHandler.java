/*
 * Uncaught-exception handler that blocks the crashing thread until crashRepository.markCrashed
 * completes, then passes the thread and throwable on to the owner's default handler if one is set.
 */
package app.crash2;

import crashstorage.CrashStorage;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class CrashLoggingExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final CrashHandlerOwner owner;
    public final CrashStorage crashRepository;

    public CrashLoggingExceptionHandler(CrashHandlerOwner owner, CrashStorage crashRepository) {
        this.owner = owner;
        this.crashRepository = crashRepository;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        // Blocks until the crash is recorded, then delegates to the stored handler
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> crashRepository.markCrashed(continuation));
        } catch (InterruptedException interrupted) {
            // An interrupted wait restores the interrupt flag, and the exception is still
            // forwarded below.
            Thread.currentThread().interrupt();
        }
        // The default handler is read at crash time; when it is null the exception goes no further
        // than this handler.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = owner.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, e);
        }
    }
}
