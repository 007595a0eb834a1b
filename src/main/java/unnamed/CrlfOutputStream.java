/*
 * Buffers output and can hold back line-ending bytes at the end of each write. The first write of
 * more than 10 bytes is sniffed, and only if that sniff sets binaryContent are trailing CR and LF
 * withheld, to be emitted at the start of the next write or settled by flush. bytesWritten counts
 * only bytes passed to the array write, plus a carriage return emitted by flush, and it gates the
 * sniff.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CrlfOutputStream extends BufferedOutputStream {
    public boolean pendingCarriageReturn;
    public boolean pendingLineFeed;
    public boolean binaryContent;

    public CrlfOutputStream(OutputStream out) {
        super(out);
    }

    public int bytesWritten;

    @Override
    public final synchronized void flush() throws IOException {
        // A lone held carriage return is written out. A held line feed, alone or after a carriage
        // return, is cleared without being written.
        if (this.pendingCarriageReturn && !this.pendingLineFeed) {
            write(13);
            this.bytesWritten++;
        }
        this.pendingCarriageReturn = false;
        this.pendingLineFeed = false;
        super.flush();
    }

    @Override
    public final void write(byte[] buffer, int offset, int count) throws IOException {
        synchronized (this) {
            // The first bytes of the stream decide whether line endings are held back.
            if (this.bytesWritten == 0 && count > 10) {
                this.binaryContent = false;
                int i = 0;
                while (true) {
                    if (i >= 10) {
                        break;
                    }
                    byte b = buffer[offset + i];
                    // Bytes 9, 10, 13 and 32 to 127 pass. Any other byte, including 11, 12 and
                    // every byte of 128 or more (negative as a Java byte), sets binaryContent.
                    if (b >= 9 && (b <= 10 || b >= 32 || b == 13)) {
                        i++;
                    } else {
                        this.binaryContent = true;
                        break;
                    }
                }
            }
            if (this.binaryContent) {
                if (this.pendingCarriageReturn) {
                    this.pendingCarriageReturn = false;
                    // A held carriage return followed by a one-byte write of 10 produces no output
                    // yet, and both bytes are held for the next write or flush.
                    if (!this.pendingLineFeed && count == 1 && buffer[offset] == 10) {
                        this.pendingCarriageReturn = true;
                        this.pendingLineFeed = true;
                        return;
                    } else {
                        write(13);
                    }
                }
                if (this.pendingLineFeed) {
                    write(10);
                    this.pendingLineFeed = false;
                }
                // For example, writing "ab\r\n" holds the LF and then the CR and passes only "ab",
                // so bytesWritten grows by 2. A later "cd" first emits CR and LF, then "cd".
                if (count > 0) {
                    byte b2 = buffer[(offset + count) - 1];
                    if (b2 == 13) {
                        this.pendingCarriageReturn = true;
                        count--;
                    } else if (b2 == 10) {
                        this.pendingLineFeed = true;
                        count--;
                        if (count > 0 && buffer[(offset + count) - 1] == 13) {
                            this.pendingCarriageReturn = true;
                            count--;
                        }
                    }
                }
            }
            super.write(buffer, offset, count);
            this.bytesWritten += count;
        }
    }
}
