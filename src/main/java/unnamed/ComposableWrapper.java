/*
 * A two-argument composable function that recomposes its owner with the captured content. Kind 0
 * routes through ContentSetter.setContent, and any other kind routes through
 * ComposeHelpers.wrapContent.
 */
package unnamed;

public final class ComposableWrapper implements Function2 {
    public final byte flags;
    public final ComposableLambda3 content;
    public final byte kind;
    public final ComposableHolder owner;

    public ComposableWrapper(ComposableHolder composableHolder, ComposableLambda3 composableLambda3, int i, byte b) {
        this.kind = b;
        this.owner = composableHolder;
        this.content = composableLambda3;
        this.flags = (byte) i;
    }

    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        byte b2 = this.flags;
        ComposableLambda3 composableLambda3 = this.content;
        ComposableHolder composableHolder = this.owner;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is forced on before the update, so flags of 0 are passed to
        // updateChangedFlags as 1.
        int changedFlags = RuntimeHelpers.updateChangedFlags(b2 | 1);
        switch (b) {
            case 0:
                ContentSetter.setContent(composableHolder, composableLambda3, composer, changedFlags);
                return unit;
            default:
                ComposeHelpers.wrapContent(composableHolder, composableLambda3, composer, changedFlags);
                return unit;
        }
    }
}
