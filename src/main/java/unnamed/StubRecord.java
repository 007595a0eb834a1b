/*
 * A RecordContract that holds only a kind byte and gives an empty answer to every query: zero
 * depth and capacity, an empty attribute map, and a reset that does nothing.
 */
package unnamed;

import java.util.Map;

public final class StubRecord implements RecordContract {
  public final byte kind;

  public StubRecord(byte kind) {
    this.kind = kind;
  }

  @Override
  public final void reset() {
    byte kind = this.kind;
  }

  private final void emptyHookA() {}

  private final void emptyHookB() {}

  private final void emptyHookC() {}

  @Override
  public final int getDepth() {
    byte kind = this.kind;
    return 0;
  }

  @Override
  public final int getCapacity() {
    byte kind = this.kind;
    return 0;
  }

  @Override
  public final Map getAttributes() {
    byte kind = this.kind;
    return MapConstants.EMPTY;
  }
}
