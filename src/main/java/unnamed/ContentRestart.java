/*
 * Re-runs ComposeUtils.handleProvider (kind 0) or handleProviderContent (kind 1) with the same
 * arguments when its scope recomposes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the modifier, content and changed flags of one handleProvider or handleProviderContent
 * call, so the recompose scope can call the same function again.
 */
public final class ContentRestart implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final ComposableLambda content;
    public final int changed;
    public final byte kind;

    public ContentRestart(Modifier modifier, ComposableLambda content, int changed, byte kind) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The Integer argument is ignored. The saved flags get bit 0 set to force the re-run, and
        // then updateChangedFlags adapts them.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Only kind 0 reaches handleProvider. Every other kind, not just 1, goes to
        // handleProviderContent.
        if (kind == 0) {
            ComposeUtils.handleProvider(flags, content, composer, modifier);
        } else {
            ComposeUtils.handleProviderContent(flags, content, composer, modifier);
        }
        return Unit.INSTANCE;
    }
}
