/*
 * Transformer with its own fixed initial and final values. Equivalence checks and transforms are
 * handed to a wrapped transformer, so only the end values differ from the delegate.
 */
package unnamed;

public final class DelegatingTransformer implements Transformer {
    public final Transformer delegate;
    public final Object initialValue;
    public final Object finalValue;

    public DelegatingTransformer(Transformer delegate, Object initialValue, Object finalValue) {
        this.delegate = delegate;
        this.initialValue = initialValue;
        this.finalValue = finalValue;
    }

    @Override
    public final Object getFinalValue() {
        return this.finalValue;
    }

    @Override
    public final Object getInitialValue() {
        return this.initialValue;
    }

    @Override
    public final boolean isEquivalent(Object first, Object second) {
        return this.delegate.isEquivalent(first, second);
    }

    @Override
    public final TransformValue transform(TransformValue value, TransformContext context) {
        return this.delegate.transform(value, context);
    }
}
