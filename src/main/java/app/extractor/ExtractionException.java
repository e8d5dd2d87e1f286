/*
 * Unchecked extraction failure carrying an integer code, where constructors without a code store
 * -1. TaskRunnable treats a code of zero or more as a session id to report and ignores negative
 * codes.
 */
package app.extractor;

public final class ExtractionException extends RuntimeException {
    public final int errorCode;

    public ExtractionException(String message) {
        super(message);
        this.errorCode = -1;
    }

    public ExtractionException(String message, Exception cause) {
        super(message, cause);
        this.errorCode = -1;
    }

    public ExtractionException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ExtractionException(String message, Exception cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
