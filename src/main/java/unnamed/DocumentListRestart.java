/*
 * Re-runs ComposeUtils.documentList with the same arguments when its scope recomposes.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of one documentList call as final fields, so the recompose scope can repeat
 * that call unchanged through invoke.
 */
public final class DocumentListRestart implements Function2<Composer, Integer, Unit> {
    public final LibraryState state;
    public final PaddingValues scrollPosition;
    public final boolean selecting;
    public final boolean reorderable;
    public final Function1 onMove;
    public final Function2 onItemAction;
    public final Function1 onOpen;
    public final Function0 onDismiss;
    public final Function1 onToggle;
    public final String title;
    public final String subtitle;
    public final Function1 onLongPress;
    public final DocumentListViewModel tagManager;
    public final Set selectedIds;
    public final Function1 onReorderDone;
    /**
     * The caller's changed bitmask from the original call; invoke sets its lowest bit and runs it
     * through updateChangedFlags before handing it to the repeated call.
     */
    public final int changed;

    public DocumentListRestart(LibraryState state, PaddingValues scrollPosition, boolean selecting, boolean reorderable,
            Function1 onMove, Function2 onItemAction, Function1 onOpen, Function0 onDismiss, Function1 onToggle, String title,
            String subtitle, Function1 onLongPress, DocumentListViewModel tagManager, Set selectedIds, Function1 onReorderDone, int changed) {
        this.state = state;
        this.scrollPosition = scrollPosition;
        this.selecting = selecting;
        this.reorderable = reorderable;
        this.onMove = onMove;
        this.onItemAction = onItemAction;
        this.onOpen = onOpen;
        this.onDismiss = onDismiss;
        this.onToggle = onToggle;
        this.title = title;
        this.subtitle = subtitle;
        this.onLongPress = onLongPress;
        this.tagManager = tagManager;
        this.selectedIds = selectedIds;
        this.onReorderDone = onReorderDone;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The fields go back in the exact order of documentList's parameters, followed by the
        // composer and the flags, so reordering either list would mix up arguments of the same
        // type, such as the several Function1 callbacks or the two Strings.
        ComposeUtils.documentList(state, scrollPosition, selecting, reorderable, onMove, onItemAction, onOpen, onDismiss, onToggle,
                title, subtitle, onLongPress, tagManager, selectedIds, onReorderDone, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        // Returns Unit.INSTANCE to satisfy the Function2 return type; the call's only effect is
        // the recomposition it triggers.
        return Unit.INSTANCE;
    }
}
