package app.crash2;

import crashstorage.CrashStorage;

/**
 * Puts a {@link CrashLoggingExceptionHandler} in front of the thread's default handler, which it
 * keeps in {@link #defaultHandler} so the crash still reaches it.
 */
public final class CrashHandlerOwner {
    public Thread.UncaughtExceptionHandler defaultHandler;

    public void install(CrashStorage crashStorage) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashLoggingExceptionHandler(this, crashStorage));
    }
}
