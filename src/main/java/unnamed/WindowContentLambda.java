/*
 * Holds a sheet state, a g82, a flag and packed parameters so that a later two-argument d call,
 * given a wd1 composer, runs ComposeUiHelpers.DocItemContent with them. Only the composer comes
 * from the call; every other argument is fixed at construction.
 */
package unnamed;

public final class WindowContentLambda implements yc1 {
    public final byte kind;
    public final DocItem state;
    public final g82 content;
    public final boolean force;
    public final short flags;
    public final byte level;

    public WindowContentLambda(DocItem activitySheetState, g82 modifier, boolean force, int changed, int defaults, byte b) {
        this.kind = b;
        this.state = activitySheetState;
        this.content = modifier;
        this.force = force;
        this.flags = (short) changed;
        this.level = (byte) defaults;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        byte b = this.kind;
        u94 unit = u94.a;
        short s = this.flags;
        wd1 composer = (wd1) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed Integer is unboxed but not used. The stored flags get their lowest
        // bit set before oa4.W, so flags 6 become 7.
        int changed = s | 1;
        DocItem activitySheetState = this.state;
        g82 modifier = this.content;
        boolean z = this.force;
        switch (b) {
            case 0:
                int updatedChanged = oa4.W(changed);
                ComposeUiHelpers.DocItemContent(activitySheetState, modifier, z, composer, updatedChanged, this.level);
                return unit;
            default:
                int otherChanged = oa4.W(changed);
                ComposeUiHelpers.DocItemContent(activitySheetState, modifier, z, composer, otherChanged, this.level);
                return unit;
        }
    }
}
