/*
 * Applies a scroll delta to the ContinuationRunner reached through state.o.a. The delta is mapped
 * through that runner's a.i, and when its f is not -1 the result is added to f, truncated to int
 * and passed to i. advanceAndMeasure reports how much state.d() changed across that call.
 */
package unnamed;

public final class ScrollDeltaConsumer implements cx0, na3 {
    public final ContinuationRunner state;

    public ScrollDeltaConsumer(ContinuationRunner continuationRunner) {
        this.state = continuationRunner;
    }

    @Override
    public final void advance(float f) {
        ContinuationRunner target = this.state.o.a;
        float floatValue = ((Number) target.a.i(f)).floatValue();
        int i = target.f;
        if (i != -1) {
            target.i((int) (i + floatValue));
        }
    }

    @Override
    public final float advanceAndMeasure(float f) {
        ContinuationRunner continuationRunner = this.state;
        int before = continuationRunner.d();
        advance(f);
        return continuationRunner.d() - before;
    }
}
