/*
 * One comparator type whose ordering is chosen by the kind byte, with source holding what that
 * ordering needs: an ManualOrderComparator, an sw2 key selector, a pa2 of weights, a Comparator, or another
 * ComparatorChain.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ComparatorChain implements Comparator {
    public final byte kind;
    public final Object source;

    public ComparatorChain(Object obj, byte b) {
        this.kind = b;
        this.source = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        byte b = this.kind;
        Object obj3 = this.source;
        int compare = 0;
        switch (b) {
            case 0:
                // Kind 0 uses the ManualOrderComparator order, then importedAt descending because the arguments are swapped;
                // an equal order with importedAt of 5 and 9 yields a positive result, putting 9 first.
                ManualOrderComparator order = (ManualOrderComparator) obj3;
                compare = order.compare(obj, obj2);
                if (compare == 0) {
                    compare = ((Comparable) Long.valueOf(((DocItem) obj2).importedAt)).compareTo(Long.valueOf(((DocItem) obj).importedAt));
                }
                return compare;
            case 1:
                sw2 selector = (sw2) obj3;
                return ((Comparable) selector.i(obj)).compareTo((Comparable) selector.i(obj2));
            case 2:
                // Kind 2 orders map entries by the weight of their key, highest first, because
                // obj2 is compared against obj.
                pa2 weights = (pa2) obj3;
                return ((Comparable) Float.valueOf(weights.c(((Map.Entry) obj2).getKey()))).compareTo(Float.valueOf(weights.c(((Map.Entry) obj).getKey())));
            case 3:
                Comparator comparator = (Comparator) obj3;
                compare = comparator.compare(obj, obj2);
                if (compare == 0) {
                    // Kind 3 breaks ties on the nodes' x ascending, then, for equal x, by wn1.F of
                    // their v values.
                    ComposeLayoutNode node = ((ae3) obj).c;
                    ComposeLayoutNode otherNode = ((ae3) obj2).c;
                    return node.x() == otherNode.x() ? Intrinsics.compare(node.v(), otherNode.v()) : Float.compare(node.x(), otherNode.x());
                }
                return compare;
            default:
                // Any other kind wraps another chain and breaks its ties on f ascending.
                ComparatorChain chain = (ComparatorChain) obj3;
                compare = chain.compare(obj, obj2);
                if (compare == 0) {
                    compare = ((Comparable) Integer.valueOf(((ae3) obj).f)).compareTo(Integer.valueOf(((ae3) obj2).f));
                }
                return compare;
        }
    }
}
