/*
 * Holds the arguments of a composable content call and replays them when invoked with a Composer.
 * invoke casts its first argument to Composer, derives the changed flags from the stored flags and
 * passes everything to ContentRenderer.render. It always returns Unit.
 */
package unnamed;

public final class ContentLambda2 extends ByteValuedType implements Function2 {
    public final Animatable animatable;
    public final Modifier modifier;
    public final Function1 leading;
    public final Shape shape;
    public final Function1 trailing;
    public final ComposableLambda3 lambda;
    public final int flags;

    public ContentLambda2(Animatable animatable, Modifier modifier, Function1 leading, Shape shape, Function1 trailing, ComposableLambda3 lambda, int flags) {
        super(2);
        this.animatable = animatable;
        this.modifier = modifier;
        this.leading = leading;
        this.shape = shape;
        this.trailing = trailing;
        this.lambda = lambda;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object changed, Object obj) {
        // The first argument is the Composer, despite its parameter name.
        Composer composer = (Composer) changed;
        ((Number) obj).intValue();
        int i = this.flags;
        // Sets bit 0 of the stored flags before passing them to ComposeFlags.updateChangedFlags;
        // for example, flags 6 becomes 7.
        int updateChangedFlags = ComposeFlags.updateChangedFlags(i | 1);

        // The arguments go to render in constructor order, followed by the composer.
        ContentRenderer.render(animatable, modifier, leading, shape, this.trailing, this.lambda, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
