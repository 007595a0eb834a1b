/*
 * Holds the arguments of a scaffold call and replays them through ScaffoldRenderer.render with the
 * Composer passed to invoke, always returning Unit. The changed flags come from the fixed constant
 * 3079, not from any field.
 */
package unnamed;

public final class ScaffoldLambda implements Function2 {
    public final Modifier modifier;
    public final ComposableLambda3 topBar;
    public final ComposableLambda3 bottomBar;
    public final HorizontalBias horizontalBias;
    public final float paddingStart;
    public final float paddingEnd;
    public final PaddingValues paddingValues;
    public final Border border;
    public final ColorScheme colorScheme;

    public ScaffoldLambda(Modifier modifier, ComposableLambda3 topBar, ComposableLambda3 bottomBar, HorizontalBias horizontalBias, float paddingStart, float paddingEnd, PaddingValues paddingValues, Border border, ColorScheme colorScheme) {
        this.modifier = modifier;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.horizontalBias = horizontalBias;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.paddingValues = paddingValues;
        this.border = border;
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        // The second invoke argument is not read.
        Composer composer2 = (Composer) composer;

        // The same constant goes through updateChangedFlags on every call, whatever the captured
        // state.
        int updateChangedFlags = ComposeFlags.updateChangedFlags(3079);
        // Argument order must match render's signature. paddingStart and paddingEnd are both
        // floats, so the types would not catch a swap.
        ScaffoldRenderer.render(
            modifier,
            topBar,
            bottomBar,
            horizontalBias,
            paddingStart,
            paddingEnd,
            paddingValues,
            border,
            colorScheme,
            composer2,
            updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
