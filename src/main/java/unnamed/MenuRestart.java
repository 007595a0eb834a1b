/*
 * Re-runs ComposeUtils.menuButton with the same arguments when its scope recomposes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Keeps every argument of one ComposeUtils.menuButton call so that call can run again when its
 * scope recomposes; the constructor order, which is also the field order, is the order invoke
 * passes them in.
 */
public final class MenuRestart implements Function2<Composer, Integer, Unit> {
    public final boolean selecting;
    public final boolean hasDocuments;
    public final MenuMode mode;
    public final Function0 onSortClick;
    public final boolean canShare;
    public final boolean canExport;
    public final Function0 onSelectClick;
    public final Function0 onShareClick;
    public final Function0 onExportClick;
    public final Function0 onTagsClick;
    public final Function0 onImportClick;
    public final Function0 onSettingsClick;
    public final Function0 onHelpClick;
    public final Function0 onAboutClick;

    /**
     * Here selecting and hasDocuments come before mode, unlike MenuItemsLambda's constructor, so
     * values cannot be copied across the two positionally.
     */
    public MenuRestart(boolean selecting, boolean hasDocuments, MenuMode mode, Function0 onSortClick, boolean canShare,
            boolean canExport, Function0 onSelectClick, Function0 onShareClick, Function0 onExportClick, Function0 onTagsClick,
            Function0 onImportClick, Function0 onSettingsClick, Function0 onHelpClick, Function0 onAboutClick) {
        this.selecting = selecting;
        this.hasDocuments = hasDocuments;
        this.mode = mode;
        this.onSortClick = onSortClick;
        this.canShare = canShare;
        this.canExport = canExport;
        this.onSelectClick = onSelectClick;
        this.onShareClick = onShareClick;
        this.onExportClick = onExportClick;
        this.onTagsClick = onTagsClick;
        this.onImportClick = onImportClick;
        this.onSettingsClick = onSettingsClick;
        this.onHelpClick = onHelpClick;
        this.onAboutClick = onAboutClick;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // updateChangedFlags(1) passes the force bit. As in MenuRow's check, a value of 1 gives (1
        // & 3) != 2 and sets the force bit, which asks for the body to run rather than skip.
        ComposeUtils.menuButton(selecting, hasDocuments, mode, onSortClick, canShare, canExport, onSelectClick, onShareClick,
                onExportClick, onTagsClick, onImportClick, onSettingsClick, onHelpClick, onAboutClick, composer,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
