/*
 * The overflow menu's entries (DocumentListGlue.menuItemsContent with these captures).
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Holds the fifteen values the overflow menu needs and, each time it is invoked, passes all of
 * them to DocumentListGlueKt.menuItemsContent in the order the constructor takes them, so a caller
 * must build it in that parameter order.
 */
public final class MenuItemsLambda implements Function3<ColumnScope, Composer, Integer, Unit> {
    /**
     * The fields are final, so a changed flag or callback reaches the menu only through a new
     * instance.
     */
    public final boolean selecting;
    public final MenuMode mode;
    public final Function0 dismiss;
    public final Function0 onSortClick;
    public final boolean hasDocuments;
    public final Function0 onImportClick;
    public final Function0 onSelectClick;
    public final Function0 onTagsClick;
    public final boolean canShare;
    public final Function0 onShareClick;
    public final Function0 onExportClick;
    public final boolean canExport;
    public final Function0 onSettingsClick;
    public final Function0 onHelpClick;
    public final Function0 onAboutClick;

    public MenuItemsLambda(boolean selecting, MenuMode mode, Function0 dismiss, Function0 onSortClick, boolean hasDocuments,
            Function0 onImportClick, Function0 onSelectClick, Function0 onTagsClick, boolean canShare, Function0 onShareClick,
            Function0 onExportClick, boolean canExport, Function0 onSettingsClick, Function0 onHelpClick, Function0 onAboutClick) {
        this.selecting = selecting;
        this.mode = mode;
        this.dismiss = dismiss;
        this.onSortClick = onSortClick;
        this.hasDocuments = hasDocuments;
        this.onImportClick = onImportClick;
        this.onSelectClick = onSelectClick;
        this.onTagsClick = onTagsClick;
        this.canShare = canShare;
        this.onShareClick = onShareClick;
        this.onExportClick = onExportClick;
        this.canExport = canExport;
        this.onSettingsClick = onSettingsClick;
        this.onHelpClick = onHelpClick;
        this.onAboutClick = onAboutClick;
    }

    /**
     * The ColumnScope and the incoming changed value are not used; menuItemsContent lays the
     * entries out itself.
     */
    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        // Both trailing ints are 0, so none of the fifteen arguments is reported to the callee as
        // known to be unchanged.
        DocumentListGlueKt.menuItemsContent(selecting, mode, dismiss, onSortClick, hasDocuments, onImportClick, onSelectClick,
                onTagsClick, canShare, onShareClick, onExportClick, canExport, onSettingsClick, onHelpClick, onAboutClick, composer, 0, 0);
        // Returns Unit.INSTANCE, the only value a function returning Unit can give.
        return Unit.INSTANCE;
    }
}
