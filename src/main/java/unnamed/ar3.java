/*
 * Indexed setters for double, long, byte array and String values, plus an index-only j; closeable
 * when done.
 */
package unnamed;

import java.io.Closeable;

public interface ar3 extends Closeable {
    void j(int index);

    void k(int index, double value);

    void t(int index, long value);

    void y(int index, byte[] value);

    void z(String value, int index);
}
