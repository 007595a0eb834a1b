/*
 * The document list itself (DocumentListGlue.documentListContent with these captures). As ThumbnailGrid
 * fills documentList: scrollPosition is the content padding, selecting the list layout, onItemAction
 * the thumbnail loader, onOpen the cached thumbnail, onToggle opens a document, onReorderDone sets the
 * selection, onLongPress the tag sheet's state, tagManager the view model.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the captures of one composable lambda and, each time Compose invokes it, passes all of
 * them in declaration order to DocumentListGlueKt.documentListContent along with the current
 * composer. The constructor only stores the arguments. Depending on the changed flags, invoke
 * either draws the list or skips its group.
 */
public final class DocumentListContent implements Function2<Composer, Integer, Unit> {
    /**
     * Every field is final and set once by the constructor. invoke reads them on every
     * recomposition, so new captured values need a new instance.
     */
    public final boolean selecting;
    public final MutableState expanded;
    public final LibraryState state;
    public final HapticFeedback haptics;
    public final PaddingValues scrollPosition;
    public final Function0 onDismiss;
    public final List list;
    public final boolean reorderable;
    public final Set selectedIds;
    public final String title;
    public final String subtitle;
    public final State reorderCallback;
    public final String moveUp;
    public final Function1 onMove;
    public final String moveDown;
    public final Function2 onItemAction;
    public final Function1 onOpen;
    public final Function1 onToggle;
    public final Function1 onReorderDone;
    public final Function1 onLongPress;
    public final DocumentListViewModel tagManager;
    public final ReorderState reorderState;

    /**
     * invoke passes the fields by position, so the parameter order must match
     * documentListContent's. Swapping two of the same type, such as moveUp and moveDown or two
     * Function1 callbacks, would still compile but would route callbacks to the wrong slots.
     */
    public DocumentListContent(boolean selecting, MutableState expanded, LibraryState state, HapticFeedback haptics,
            PaddingValues scrollPosition, Function0 onDismiss, List list, boolean reorderable, Set selectedIds, String title,
            String subtitle, State reorderCallback, String moveUp, Function1 onMove, String moveDown, Function2 onItemAction,
            Function1 onOpen, Function1 onToggle, Function1 onReorderDone, Function1 onLongPress, DocumentListViewModel tagManager,
            ReorderState reorderState) {
        this.selecting = selecting;
        this.expanded = expanded;
        this.state = state;
        this.haptics = haptics;
        this.scrollPosition = scrollPosition;
        this.onDismiss = onDismiss;
        this.list = list;
        this.reorderable = reorderable;
        this.selectedIds = selectedIds;
        this.title = title;
        this.subtitle = subtitle;
        this.reorderCallback = reorderCallback;
        this.moveUp = moveUp;
        this.onMove = onMove;
        this.moveDown = moveDown;
        this.onItemAction = onItemAction;
        this.onOpen = onOpen;
        this.onToggle = onToggle;
        this.onReorderDone = onReorderDone;
        this.onLongPress = onLongPress;
        this.tagManager = tagManager;
        this.reorderState = reorderState;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Runs the body unless the lowest two bits of changed are exactly 2. For example, changed
        // = 2 gives 2 & 3 = 2, which is false, so the composer may skip. changed = 0 or 3 gives
        // true, so the body runs. The lowest bit is passed on as the second argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The three trailing zeros pass no changed-flag information about these captures
            // onward.
            DocumentListGlueKt.documentListContent(selecting, expanded, state, haptics, scrollPosition, onDismiss, list, reorderable,
                    selectedIds, title, subtitle, reorderCallback, moveUp, onMove, moveDown, onItemAction, onOpen, onToggle,
                    onReorderDone, onLongPress, tagManager, reorderState, composer, 0, 0, 0);
        } else {
            // Skipping still has to close the group opened for this lambda, or the composer's
            // groups would be left unbalanced.
            composer.skipToGroupEnd();
        }
        // The lambda only emits UI, so it always returns Unit.
        return Unit.INSTANCE;
    }
}
