/*
 * Holds the per-type task handlers that the extraction loop in TaskRunnable dispatches to, and the
 * flag that keeps that loop single. handleError sets a session's status to 5 under the store's
 * lock and then has the store run a SessionUpdate for that session.
 */
package app.extractor;

import java.util.concurrent.atomic.AtomicBoolean;

import inject.LazyValue;
import logging.Logger;

public final class ExtractorLooper {
    public static final Logger LOG = new Logger("ExtractorLooper", 1);
    /**
     * Set by compareAndSet(false, true) in TaskRunnable so only one loop runs at a time; it is set
     * back to false when the seek handler yields no task.
     */
    public final AtomicBoolean looping;
    public final SampleHandler sampleHandler;
    public final InfoHandler infoHandler;
    public final SinkHandler sinkHandler;
    public final ChunkHandler chunkHandler;
    public final EventHandler eventHandler;
    public final StreamHandler streamHandler;
    /**
     * Lazily yields the SessionBridge that is told, via setStatus, about each session whose task
     * failed.
     */
    public final LazyValue sourceProvider;
    public final SeekHandler seekHandler;
    public final SessionStore session;

    public final void handleError(int sessionId, Exception exc) {
        try {
            SessionStore sessionStore = this.session;
            // Throws NullPointerException right away if the store is null.
            sessionStore.getClass();
            try {
                // Unlocking in finally releases the lock even when getSession or the status write
                // throws.
                sessionStore.lock.lock();
                sessionStore.getSession(sessionId).state.status = 5;
            } finally {
                sessionStore.lock.unlock();
            }
            // Runs after the lock is released, so the update never executes while this method
            // holds it.
            sessionStore.execute(new SessionUpdate(sessionStore, sessionId));
        } catch (ExtractionException e) {
            // Logs the message of the exception being handled, not of the new one; exceptions
            // other than ExtractionException propagate.
            LOG.error("Error during error handling: %s", exc.getMessage());
        }
    }

    public ExtractorLooper(SessionStore sessionStore, LazyValue sourceCache, SampleHandler sampleHandler, InfoHandler infoHandler, SinkHandler decoderOutput, ChunkHandler chunkHandler, EventHandler transformerProvider, StreamHandler streamHandler, SeekHandler seekHandler) {
        this.session = sessionStore;
        this.sourceProvider = sourceCache;
        this.sampleHandler = sampleHandler;
        this.infoHandler = infoHandler;
        this.sinkHandler = decoderOutput;
        this.chunkHandler = chunkHandler;
        this.eventHandler = transformerProvider;
        this.streamHandler = streamHandler;
        this.seekHandler = seekHandler;
        this.looping = new AtomicBoolean(false);
    }
}
