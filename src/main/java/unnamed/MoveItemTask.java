/*
 * Swaps the item at index with its neighbour in a copy of items and reports the new order to
 * the callback as a list of DocItem ids, then returns TRUE. Direction 0 moves the item toward the
 * front, and any other value toward the back.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MoveItemTask implements Function0 {
   public final byte direction;
   public final Function1 callback;
   public final int index;
   public final List items;

   public MoveItemTask(List items, int index, Function1 callback, byte direction) {
      this.direction = direction;
      this.items = items;
      this.index = index;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      byte kind = this.direction;
      Boolean result;
      List moved;
      List ids;
      switch (kind) {
         case 0:
            moved = new ArrayList<Object>(this.items);
            // [A, B, C] with index 1 becomes [B, A, C]. Index must be at least 1, because index 0
            // makes add(-1) throw IndexOutOfBoundsException.
            moved.add(this.index - 1, moved.remove(this.index));
            ids = new ArrayList<Object>(CollectionsKt.collectionSizeOrDefault(moved, 10));
            Iterator upIterator = moved.iterator();

            while(upIterator.hasNext()) {
               Object upItem = upIterator.next();
               ids.add(((DocItem)upItem).id);
            }

            this.callback.invoke(ids);
            result = Boolean.TRUE;
            break;
         default:
            moved = new ArrayList<Object>(this.items);
            // Index must be at most size minus 2. For the last item, index + 1 exceeds the
            // shortened list and add throws.
            moved.add(this.index + 1, moved.remove(this.index));
            ids = new ArrayList<Object>(CollectionsKt.collectionSizeOrDefault(moved, 10));
            Iterator downIterator = moved.iterator();

            while(downIterator.hasNext()) {
               Object downItem = downIterator.next();
               ids.add(((DocItem)downItem).id);
            }

            this.callback.invoke(ids);
            result = Boolean.TRUE;
      }

      return result;
   }
}
