/*
 * Closeable byte source with sequential reads, exact-length reads and skips, peeks, an end check
 * and a readable position; every read-type call may throw IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface ExtractorInput extends Closeable {
    boolean isEnded() throws IOException;

    void readFullyInto(int count, byte[] buffer) throws IOException;

    long getPosition();

    void skipFully(int count) throws IOException;

    byte[] readBytes(int count) throws IOException;

    int peek() throws IOException;

    int read() throws IOException;

    int read(byte[] buffer) throws IOException;

    void peekFullyInto(byte[] buffer) throws IOException;
}
