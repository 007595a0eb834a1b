/*
 * Read access to an indexed range of positions and its metadata, changed only through setRange and
 * reset.
 */
package unnamed;

import java.util.List;

public interface PositionCursor {
  int getCapacity();

  int getBlockSize();

  void reset();

  int getMinIndex();

  int getMaxIndex();

  long getVersion();

  void setRange(int minIndex, int maxIndex, int offset, int length);

  long getLongAt(int index);

  int getIndex();

  int getLength();

  List getChildren();

  int getTop();

  Object getKey();
}
