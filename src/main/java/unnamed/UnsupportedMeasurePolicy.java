/*
 * A mapping between two algorithm ids with parameters whose convert always throws
 * ClassCastException, whatever the source.
 */
package unnamed;

public final class UnsupportedMeasurePolicy extends MappingBase {
    public UnsupportedMeasurePolicy(final AlgorithmId first, final AlgorithmId second, final ParameterSet parameters) {
        super(first, second, parameters);
    }

    @Override
    public final InputMethodDelegate convert(final ActionHub source) {
        throw new ClassCastException();
    }
}
