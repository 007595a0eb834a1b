/*
 * Finishes the owner Animatable and then invalidates its target; both values of kind run the same
 * two steps in that order.
 */
package unnamed;

public final class FinishTask implements TaskRunnable {

    public final byte kind;
    public final Animatable owner;

    public FinishTask(Animatable owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        Animatable owner = this.owner;
        switch (kind) {
            case 0: {
                owner.finish();
                owner.target.invalidate();
                return;
            }
            default: {
                owner.finish();
                owner.target.invalidate();
            }
        }
    }
}
