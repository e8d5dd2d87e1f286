package app.crash2;

import app.evdaro.BrimeDexSource;

import coroutines.CoroutineBuildersKt;

/**
 * Runs a blocking coroutine step before handing the crash to the previously installed handler.
 */
public final class CrashLoggingExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final CrashHandlerOwner owner;
    public final BrimeDexSource crashRepository;

    public CrashLoggingExceptionHandler(CrashHandlerOwner owner, BrimeDexSource crashRepository) {
        this.owner = owner;
        this.crashRepository = crashRepository;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        // Blocks until the coroutine finishes, then delegates to the stored handler
        CoroutineBuildersKt.runBlocking(new IsUserPremiumUseCase(crashRepository, null));
        // If no earlier handler was stored, the exception goes no further after the coroutine.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = owner.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, e);
        }
    }
}
