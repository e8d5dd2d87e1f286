/*
 * Despite its name, get() builds a new ChunkHandler on every call from seven providers. Five are
 * resolved immediately and cast, while two are only wrapped with Lazies.of and passed on
 * unresolved. Each call therefore also invokes the five eager providers again.
 */
package app.extractor;

import inject.LazyValue;

public final class ExtractorLooperFactory implements inject.ValueProvider {
    public final inject.ValueProvider sessionProvider;

    public final inject.ValueProvider trackProvider;
    public final inject.ValueProvider initialProvider;

    public final inject.ValueProvider extractorProvider;
    public final inject.ValueProvider jobProvider;
    public final inject.ValueProvider sourceProvider;
    public final inject.ValueProvider streamProvider;

    /**
     * Fields are named differently from the parameters, so only position matters: the 1st argument
     * yields AppComponents, the 2nd the lazy source, the 3rd the SessionStore, the 4th the lazy
     * sink, the 5th the ProgressTracker, the 6th the Extractor and the 7th the RunnerState.
     */
    public ExtractorLooperFactory(inject.ValueProvider sampleProvider, inject.ValueProvider sourceProvider, inject.ValueProvider infoProvider, inject.ValueProvider sinkProvider, inject.ValueProvider chunkProvider, inject.ValueProvider decoderProvider, inject.ValueProvider bufferProvider) {
        this.jobProvider = sampleProvider;
        this.sourceProvider = sourceProvider;
        this.sessionProvider = infoProvider;
        this.trackProvider = sinkProvider;
        this.initialProvider = chunkProvider;
        this.extractorProvider = decoderProvider;
        this.streamProvider = bufferProvider;
    }

    @Override // inject.ValueProvider
    public final Object get() {
        AppComponents appComponents = (AppComponents) this.jobProvider.get();
        // Wrapped rather than called here, unlike the SessionStore and the other casts below.
        LazyValue sourceCache = inject.Lazies.of(this.sourceProvider);
        SessionStore sessionStore = (SessionStore) this.sessionProvider.get();
        LazyValue sinkCache = inject.Lazies.of(this.trackProvider);
        ProgressTracker progressTracker = (ProgressTracker) this.initialProvider.get();
        extract.Extractor extractor = (extract.Extractor) this.extractorProvider.get();
        RunnerState runnerState = (RunnerState) this.streamProvider.get();
        // Each provider's result must match its cast, or a ClassCastException is thrown before
        // construction.
        return new ChunkHandler(appComponents, sourceCache, sessionStore, sinkCache, progressTracker, extractor, runnerState);
    }
}
