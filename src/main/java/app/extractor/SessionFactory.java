/*
 * Builds a new ExtractionSession on every get() call from nine providers. The Context comes from a
 * ContextProvider, five other values are resolved and cast immediately, and three are wrapped with
 * Lazies.of and left unresolved. The result carries the store, looper and other parts that
 * PackStateRunnable and TaskRunnable later read from the session.
 */
package app.extractor;

import android.content.Context;

import inject.Lazies;
import inject.LazyValue;

public final class SessionFactory implements inject.ValueProvider {
    public final inject.ValueProvider handlerProvider;
    public final inject.ValueProvider eventProvider;
    public final inject.ValueProvider fileProvider;
    public final inject.ValueProvider contextProvider;
    public final inject.ValueProvider sinkProvider;
    public final inject.ValueProvider trackProvider;
    public final inject.ValueProvider runnerProvider;

    public final inject.ValueProvider sessionProvider;
    public final inject.ValueProvider looperProvider;

    /**
     * Fields don't match parameter names, so position decides each slot: argument 2 yields the
     * SessionStore, 3 the ExtractorLooper, 4 the source lazy value, 5 the ProgressTracker, 6 the
     * SessionRegistry, 7 and 8 the two other lazy values, and 9 the RunnerState.
     */
    public SessionFactory(inject.ValueProvider contextProvider, inject.ValueProvider extractorProvider, inject.ValueProvider sessionProvider, inject.ValueProvider sourceProvider, inject.ValueProvider decoderProvider, inject.ValueProvider sinkProvider, inject.ValueProvider callbackProvider,
                          inject.ValueProvider eventProvider, inject.ValueProvider runnerProvider) {
        this.contextProvider = contextProvider;
        this.looperProvider = extractorProvider;
        this.sessionProvider = sessionProvider;
        this.fileProvider = sourceProvider;
        this.sinkProvider = decoderProvider;
        this.trackProvider = sinkProvider;
        this.eventProvider = callbackProvider;
        this.handlerProvider = eventProvider;
        this.runnerProvider = runnerProvider;
    }

    @Override // inject.ValueProvider
    public final Object get() {
        // The first provider must be a ContextProvider, or this cast throws ClassCastException.
        Context context = ((ContextProvider) this.contextProvider).getContext();
        SessionStore sessionStore = (SessionStore) this.looperProvider.get();
        ExtractorLooper extractorLooper = (ExtractorLooper) this.sessionProvider.get();
        LazyValue sourceCache = Lazies.of(this.fileProvider);
        ProgressTracker progressTracker = (ProgressTracker) this.sinkProvider.get();
        SessionRegistry sessionRegistry = (SessionRegistry) this.trackProvider.get();
        LazyValue loadContextCache = Lazies.of(this.eventProvider);
        // Like the two other Lazies.of calls, this defers invoking the provider instead of calling
        // get() here.
        LazyValue transformerProvider = Lazies.of(this.handlerProvider);
        RunnerState runnerState = (RunnerState) this.runnerProvider.get();
        return new ExtractionSession(context, sessionStore, extractorLooper, sourceCache, progressTracker, sessionRegistry, loadContextCache, transformerProvider, runnerState);
    }
}
