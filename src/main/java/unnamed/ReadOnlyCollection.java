/*
 * Adapts one of two backings to java.util.Collection: a freshly created MutableHashSet that
 * accepts add, remove, clear and retainAll, or an eb2 whose queries go through its own members and
 * which rejects every change with UnsupportedOperationException. Each method reads mode once and
 * switches on it, then casts delegate to the type that mode implies. Both fields are final, so the
 * pairing set by the constructor never changes.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

// Mode 0 wraps a mutable hash set; any other mode is a read-only view of another set.
public final class ReadOnlyCollection implements Collection, SetView {
    /**
     * Only 0 is tested. The eb2 constructor stores 1, and every non-zero value takes the read-only
     * branches.
     */
    public final byte mode;
    /**
     * Typed as Object because it holds either backing, so the casts in each method depend on mode
     * matching the constructor that set it.
     */
    public final Object delegate;

    public ReadOnlyCollection() {
        this.mode = 0;
        // Each instance gets its own empty set, so changes made through one instance are not seen
        // by another.
        MutableHashSet set = HashSets.mutableHashSetOf();
        this.delegate = set;
    }

    /**
     * Stores the given set itself, so any later changes to it show through this view.
     */
    public ReadOnlyCollection(eb2 set) {
        this.mode = 1;
        this.delegate = set;
    }

    @Override
    public final boolean add(Object obj) {
        byte b4 = this.mode;
        Object obj2 = this.delegate;
        switch (b4) {
            case 0:
                return ((MutableHashSet) obj2).add(obj);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        // addAll is rejected in both modes, even the mutable one, so elements have to be added one
        // at a time.
        byte b4 = this.mode;
        switch (b4) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final void clear() {
        byte b4 = this.mode;
        Object obj = this.delegate;
        switch (b4) {
            case 0:
                ((MutableHashSet) obj).clear();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean contains(Object obj) {
        byte b4 = this.mode;
        Object obj2 = this.delegate;
        // The read-only branch answers through eb2.d with the element exactly as given, null
        // included.
        switch (b4) {
            case 0:
                return ((MutableHashSet) obj2).contains(obj);
            default:
                return ((eb2) obj2).d(obj);
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        byte b4 = this.mode;
        Object obj = this.delegate;
        Iterable iterable = null;
        switch (b4) {
            case 0:
                // Stops at the first element the set lacks. An empty argument returns true without
                // touching the set, and a null argument throws NullPointerException from
                // iterator().
                Iterator it = collection.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        return true;
                    }
                    if (!((MutableHashSet) obj).contains(it.next())) {
                        return false;
                    }
                }
            default:
                // The getClass() call makes a null argument fail with NullPointerException before
                // any lookup.
                collection.getClass();
                Iterable iterable2 = collection instanceof Iterable ? (Iterable) collection : null;
                if (iterable2 != null) {
                    // The collection is kept only if it is non-empty. An empty one leaves iterable
                    // null and returns true, so an empty collection counts as contained in every
                    // view.
                    iterable = ((Collection) iterable2).isEmpty() ^ true ? iterable2 : null;
                }
                if (iterable == null) {
                    return true;
                }
                Iterator<Object> it2 = iterable.iterator();
                do {
                    if (!it2.hasNext()) {
                        return true;
                    }
                } while (((eb2) obj).d(it2.next()));
                return false;
        }
    }

    @Override
    public final boolean isEmpty() {
        boolean z4;
        byte b4 = this.mode;
        Object obj = this.delegate;
        switch (b4) {
            case 0:
                // Empty exactly when the set's size field is 0.
                z4 = ((MutableHashSet) obj).size == 0;
                break;
            default:
                z4 = ((eb2) obj).i();
                break;
        }
        return z4;
    }

    @Override
    public final Iterator iterator() {
        Iterator<Object> iterator;
        Object obj = this.delegate;
        // Mode 0 walks the set through a NodeCursor wrapped in a CursorIterator. Other modes get
        // their iterator from FlowBuilders.toIterator over an IteratorProducer given this
        // collection and tag 3.
        switch (this.mode) {
            case 0:
                iterator = new CursorIterator(new NodeCursor((MutableHashSet) obj));
                break;
            default:
                iterator = FlowBuilders.toIterator(new IteratorProducer(this, null, (byte) 3));
                break;
        }
        return iterator;
    }

    @Override
    public final boolean remove(Object obj) {
        byte b4 = this.mode;
        Object obj2 = this.delegate;
        switch (b4) {
            case 0:
                return ((MutableHashSet) obj2).remove(obj);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        byte b4 = this.mode;
        Object obj = this.delegate;
        switch (b4) {
            case 0:
                boolean removed = false;
                for (Object element : collection) {
                    removed |= ((MutableHashSet) obj).remove(element);
                }
                return removed;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        // removeIf is rejected in both modes.
        byte b4 = this.mode;
        switch (b4) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        byte b4 = this.mode;
        Object obj = this.delegate;
        switch (b4) {
            case 0:
                return ((MutableHashSet) obj).retainAll(collection);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final int size() {
        int i4;
        byte b4 = this.mode;
        Object obj = this.delegate;
        switch (b4) {
            case 0:
                // Mode 0 reads the set's size field, and other modes read eb2's field e.
                i4 = ((MutableHashSet) obj).size;
                break;
            default:
                i4 = ((eb2) obj).e;
                break;
        }
        return i4;
    }

    @Override
    public final Object[] toArray() {
        byte b4 = this.mode;
        switch (b4) {
            case 0:
                // Both modes make the same call with this collection.
                return d63.A(this);
            default:
                return d63.A(this);
        }
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        byte b4 = this.mode;
        switch (b4) {
            case 0:
                return d63.B(this, objArr);
            default:
                // In the read-only branch, a null array throws NullPointerException here, before
                // d63.B is reached.
                objArr.getClass();
                return d63.B(this, objArr);
        }
    }
}
