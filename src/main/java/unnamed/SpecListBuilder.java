/*
 * Gathers four optional layout specs and bundles them in a fixed order into one composite spec.
 */
package unnamed;

public final class SpecListBuilder extends SpecBuilder {
    public HeightSpec heightSpec;
    public AlignSpec alignSpec;
    public WidthSpec widthSpec;
    public PaddingSpec paddingSpec;

    @Override
    public final LayoutSpec buildLayoutSpec() {
        // Order is width, height, padding, align. Fields left unset are added as null.
        SpecList list = new SpecList(4);
        list.add(this.widthSpec);
        list.add(this.heightSpec);
        list.add(this.paddingSpec);
        list.add(this.alignSpec);
        CompositeSpec spec = new CompositeSpec(list, (byte) 0);
        spec.cachedSize = -1;
        return spec;
    }
}
