/*
 * Presents a read-only window of size elements starting at offset in a backing list. get shifts
 * the index by offset, and subList makes a new view over the same backing list instead of nesting
 * views.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends AbstractList implements RandomAccess {
   public final int offset;
   public final int size;
   public final AbstractList list;

   public SubListView(AbstractList list, int fromIndex, int endIndex) {
      super(0);
      this.list = list;
      this.offset = fromIndex;
      // The range is checked against the backing list's size before size is computed.
      IndexChecks.checkBounds(fromIndex, endIndex, list.getSize());
      this.size = endIndex - fromIndex;
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public final Object get(int index) {
      int i = this.size;
      Object result;
      if (0 <= index && index < i) {
         int position = index + this.offset;
         result = this.list.get(position);
      } else {
         Suspension.throwError(HashCombiner.formatIndexMessage(index, i, "index: ", ", size: "));
         result = null;
      }

      return result;
   }

   @Override
   public final List subList(int fromIndex, int endIndex) {
      IndexChecks.checkBounds(fromIndex, endIndex, this.size);
      int i = this.offset;
      // For example, with offset 3, subList(1, 4) gives a view over the backing list from 4 to 7.
      return new SubListView(this.list, fromIndex + i, i + endIndex);
   }
}
