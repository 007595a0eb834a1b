/*
 * Exposes a RawBytes source either as a new InputStreamWrapper on each call or as a byte array
 * read in full.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ByteSourceWrapper implements w {
  public final RawBytes source;

  public ByteSourceWrapper(RawBytes source) {
    this.source = source;
  }

  @Override
  public final InputStream a() {
    return new InputStreamWrapper(source);
  }

  @Override
  public final BufferedStream openBufferedOrNull() {
    // Returns null instead of throwing when reading fails, after passing the message and exception
    // to Suspension.reportError; openBuffered lets the IOException propagate.
    BufferedStream stream = null;
    try {
      stream = new ByteArrayResult(StateUtils.readBytes(new InputStreamWrapper(source)), null);
    } catch (IOException e) {
      Suspension.reportError(e.getMessage(), e);
    }
    return stream;
  }

  @Override
  public final BufferedStream openBuffered() throws IOException {
    return new ByteArrayResult(StateUtils.readBytes(new InputStreamWrapper(source)), null);
  }
}
