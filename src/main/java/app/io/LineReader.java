/*
 * Reads lines from an InputStream through its own 8192-byte buffer, accepting only the one
 * supported charset. readLine first looks for '\n' in the bytes already buffered and decodes that
 * slice directly; if the line runs past the buffer it gathers the pieces in a
 * ByteArrayOutputStream across refills. Calls are serialized on the stream object, and close nulls
 * the buffer so later reads throw IOException.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {

    public final InputStream stream;
    public byte[] buffer;
    public int bufferPos;
    public int bufferEnd;
    public final Charset charset;

    public LineReader(InputStream in, Charset charset) {
        if (charset == null)
            throw new NullPointerException();

        if (!charset.equals(SupportedCharsets.SUPPORTED))
            throw new IllegalArgumentException("Unsupported encoding");

        this.stream = in;
        this.charset = charset;

        this.buffer = new byte[8192];
    }

    public void fillBuffer() throws IOException {
        int result = stream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        bufferPos = 0;
        bufferEnd = result;
    }

    public String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }

            int i;

            if (bufferPos >= bufferEnd) {
                fillBuffer();
            }

            for (i = bufferPos; i != bufferEnd; ++i) {
                if (buffer[i] == '\n') {
                    int startIndex = bufferPos;
                    int endIndex = i;

                    // A '\r' directly before the newline is dropped; e.g. buffer "ab\r\ncd" at
                    // bufferPos 0 yields "ab" and leaves bufferPos at 4, pointing at "c".
                    if (i != startIndex && buffer[i - 1] == '\r') {
                        endIndex = i - 1;
                    }

                    String res = new String(buffer, startIndex, endIndex - startIndex, charset.name());
                    
                    bufferPos = (i + 1);
                    return res;
                }
            }

            // The overridden toString strips a trailing '\r', which also covers a '\r' that ended
            // the previous fill while the '\n' starts the next one.
            ByteArrayOutputStream out = new ByteArrayOutputStream((bufferEnd - (bufferPos)) + 80) {
                @Override
                public String toString() {
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };

            while (true) {
                out.write(buffer, bufferPos, bufferEnd - bufferPos);

                // If this refill hits end of stream, EOFException escapes, the bytes collected in
                // out are discarded, and bufferEnd stays -1 so the next call tries to refill
                // again.
                bufferEnd = -1;
                fillBuffer();

                for (i = bufferPos; i != bufferEnd; ++i) {
                    if (buffer[i] == '\n') {
                        if (i != bufferPos) {
                            out.write(buffer, bufferPos, i - bufferPos);
                        }

                        bufferPos = (i + 1);
                        return out.toString();
                    }
                }
            }

        }
    }

    @Override
    public void close() throws IOException {
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

}
