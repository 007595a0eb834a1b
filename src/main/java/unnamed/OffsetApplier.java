/*
 * Wraps another Applier and shifts indices by offset, but only at the top level where downDepth is
 * 0. Once down has entered a child, indices pass through unchanged until a matching up. For
 * example, with offset 3, insertTopDown(0, x) reaches the wrapped applier as index 3, while after
 * down(n) it reaches it as index 0. Calls to down and up must be paired.
 */
package unnamed;

public final class OffsetApplier implements Applier {
    public final Applier applier;
    public final int offset;
    /**
     * Counts how many down calls are not yet matched by up, and 0 means top level.
     */
    public int downDepth;

    public OffsetApplier(Applier applier, int offset) {
        this.applier = applier;
        this.offset = offset;
    }

    @Override
    public void insertTopDown(int index, Object instance) {
        int off;
        if (downDepth == 0) {
            off = offset;
        } else {
            off = 0;
        }
        applier.insertTopDown(index + off, instance);
    }

    @Override
    public void down(Object node) {
        downDepth++;
        applier.down(node);
    }

    @Override
    public void clear() {
        applier.clear();
    }

    @Override
    public void insertBottomUp(int index, Object instance) {
        int off;
        if (downDepth == 0) {
            off = offset;
        } else {
            off = 0;
        }
        applier.insertBottomUp(index + off, instance);
    }

    @Override
    public void move(int from, int to, int count) {

        int off;
        if (downDepth == 0) {
            off = offset;
        } else {
            off = 0;
        }
        // Both ends of the move are shifted, and count stays as it is.
        applier.move(from + off, to + off, count);
    }

    @Override
    public Object getCurrent() {
        return applier.getCurrent();
    }

    @Override
    public void remove(int index, int count) {
        int off;
        if (downDepth == 0) {
            off = offset;
        } else {
            off = 0;
        }
        applier.remove(index + off, count);
    }

    @Override
    public void apply(Function2 block, Object instance) {
        applier.apply(block, instance);
    }

    @Override
    public void up() {
        boolean logIt;
        // An up at depth 0 is reported through runtimeError before the counter is decremented.
        if (logIt = (downDepth <= 0)) {
            ComposeErrors.runtimeError("OffsetApplier up called with no corresponding down");
        }
        downDepth--;
        applier.up();
    }
}
