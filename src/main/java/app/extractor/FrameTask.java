/*
 * Extraction task that adds an int position, a long offset and a label to the session id and name
 * held by the base task; TaskRunnable hands it to the sink handler.
 */
package app.extractor;

public final class FrameTask extends shared.ExtractionTask {
    public final String label;
    public final long offset;
    public final int position;

    public FrameTask(int sessionId, String name, int position, long offset, String label) {
        super(sessionId, name);
        this.position = position;
        this.offset = offset;
        this.label = label;
    }
}
