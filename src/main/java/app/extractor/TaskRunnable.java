/*
 * Runnable whose type picks its action: 0 runs the extraction loop for an ExtractionSession, 1
 * notifies that session's update listeners, 2 forwards an Intent to an IntentHandler's listener, 3
 * writes a MetadataTask to a StreamHandler's sink, and any other value delivers target as an Event
 * to payload as a receiver. Target and payload are cast per type, so a mismatched pair throws
 * ClassCastException.
 */
package app.extractor;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Iterator;

public final class TaskRunnable implements Runnable {
    public final int type;

    public final Object target;
    public final Object payload;

    public TaskRunnable(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ExtractionSession extractionSession = (ExtractionSession) this.target;
                Bundle bundle = (Bundle) this.payload;
                SessionStore sessionStore = extractionSession.sessionStore;
                sessionStore.getClass();
                // The loop starts only when the store's AppState work on the bundle yields true.
                if (((Boolean) sessionStore.execute(new shared.AppState(sessionStore, bundle, 8))).booleanValue()) {
                    ExtractorLooper extractorLooper = extractionSession.extractorLooper;
                    extractorLooper.getClass();
                    ExtractorLooper.LOG.info("Run extractor loop");
                    // A second concurrent run fails this check, logs a warning and returns instead
                    // of starting a parallel loop.
                    if (extractorLooper.looping.compareAndSet(false, true)) {
                        while (true) {
                            shared.ExtractionTask task = null;
                            try {
                                task = extractorLooper.seekHandler.nextTask();
                            } catch (ExtractionException e) {
                                ExtractorLooper.LOG.error("Error while getting next extraction task: %s", e.getMessage());
                                int errorCode = e.errorCode;
                                if (errorCode >= 0) {
                                    ((SessionBridge) extractorLooper.sourceProvider.get()).setStatus(errorCode);
                                    extractorLooper.handleError(e.errorCode, e);
                                }
                            }
                            // A null task is the only exit that clears the looping flag.
                            if (task == null) {
                                extractorLooper.looping.set(false);
                                return;
                            }
                            // A handler's exception is reported against that task's session and
                            // the loop goes on with the next task.
                            try {
                                if (task instanceof ReadTask) {
                                    extractorLooper.sampleHandler.handle((ReadTask) task);
                                } else if (task instanceof InfoTask) {
                                    extractorLooper.infoHandler.handle((InfoTask) task);
                                } else if (task instanceof FrameTask) {
                                    extractorLooper.sinkHandler.handle((FrameTask) task);
                                } else if (task instanceof ChunkTask) {
                                    extractorLooper.chunkHandler.handle((ChunkTask) task);
                                } else if (task instanceof AudioTask) {
                                    extractorLooper.eventHandler.handle((AudioTask) task);
                                } else if (task instanceof MetadataTask) {
                                    extractorLooper.streamHandler.handle((MetadataTask) task);
                                } else {
                                    // Unknown types are only logged, and the loop continues.
                                    ExtractorLooper.LOG.error("Unknown task type: %s", task.getClass().getName());
                                }
                            } catch (Exception e) {
                                ExtractorLooper.LOG.error("Error during extraction task: %s", e.getMessage());
                                ((SessionBridge) extractorLooper.sourceProvider.get()).setStatus(task.sessionId);
                                extractorLooper.handleError(task.sessionId, e);
                            }
                        }
                    } else {
                        ExtractorLooper.LOG.warning("runLoop already looping; return");
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                // The payload is not read in this case.
                observers.ListenerRegistry registry = (ExtractionSession) this.target;
                synchronized (registry) {
                    // Iterating a copy lets a listener add or remove listeners during onUpdate;
                    // the registry's lock is reentrant and is held across every callback.
                    Iterator it = new HashSet(registry.listeners).iterator();
                    while (it.hasNext()) {
                        observers.UpdateListener listener = (observers.UpdateListener) it.next();
                        listener.onUpdate();
                    }
                }
                return;
            case 2:
                IntentHandler intentHandler = (IntentHandler) this.target;
                Intent intent = (Intent) this.payload;
                intentHandler.listener.onIntent(intent);
                return;
            case 3:
                StreamHandler streamHandler = (StreamHandler) this.target;
                MetadataTask metadataTask = (MetadataTask) this.payload;
                // The task name is cast to String before it is written.
                streamHandler.sink.write((String) metadataTask.name, metadataTask.offset, metadataTask.label);
                return;
            // Roles are reversed here: target is the event and payload is the receiver.
            default:
                ((events.EventReceiver) this.payload).receive((events.Event) this.target);
                return;
        }
    }
}
