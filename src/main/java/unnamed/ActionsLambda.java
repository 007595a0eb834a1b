/*
 * The top bar's actions (DocumentListGlue.actionsContent with these captures).
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Keeps every value and callback the top bar's actions need and passes them, with the row scope
 * and composer it is given, to DocumentListGlueKt.actionsContent on each call; the values are
 * fixed at construction, so a changed value needs a new instance.
 */
public final class ActionsLambda implements Function3<RowScope, Composer, Integer, Unit> {
    /**
     * This is the same CertificateState type that ActivityContent reads the theme mode and dynamic
     * colour setting from.
     */
    public final CertificateState messages;
    public final Function0 onClearSelection;
    public final boolean showTags;
    public final boolean selecting;
    public final Function0 onSearchClick;
    public final List tags;
    public final Set selectedTags;
    public final Function1 onTagToggle;
    public final Function1 onFilterChange;
    public final boolean searchActive;
    public final Function0 onSelectAll;
    public final boolean manualSort;
    public final Function0 onSortClick;
    public final Function0 onSelectMode;
    public final Function0 onShareClick;
    public final Function0 onExportClick;
    public final Function0 onTagsClick;
    public final Function0 onImportClick;
    public final Function0 onSettingsClick;
    public final Function0 onAboutClick;

    /**
     * The parameters come in the same order as the fields and as the arguments actionsContent
     * takes after the scope, so adding one means changing all three places together.
     */
    public ActionsLambda(CertificateState messages, Function0 onClearSelection, boolean showTags, boolean selecting,
            Function0 onSearchClick, List tags, Set selectedTags, Function1 onTagToggle, Function1 onFilterChange, boolean searchActive,
            Function0 onSelectAll, boolean manualSort, Function0 onSortClick, Function0 onSelectMode, Function0 onShareClick,
            Function0 onExportClick, Function0 onTagsClick, Function0 onImportClick, Function0 onSettingsClick, Function0 onAboutClick) {
        this.messages = messages;
        this.onClearSelection = onClearSelection;
        this.showTags = showTags;
        this.selecting = selecting;
        this.onSearchClick = onSearchClick;
        this.tags = tags;
        this.selectedTags = selectedTags;
        this.onTagToggle = onTagToggle;
        this.onFilterChange = onFilterChange;
        this.searchActive = searchActive;
        this.onSelectAll = onSelectAll;
        this.manualSort = manualSort;
        this.onSortClick = onSortClick;
        this.onSelectMode = onSelectMode;
        this.onShareClick = onShareClick;
        this.onExportClick = onExportClick;
        this.onTagsClick = onTagsClick;
        this.onImportClick = onImportClick;
        this.onSettingsClick = onSettingsClick;
        this.onAboutClick = onAboutClick;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // The changed value handed in is not passed on. The 21 arguments before the composer take
        // three changed ints, and passing zeros marks every argument's state as unknown, so
        // actionsContent compares them itself instead of skipping on the caller's word.
        DocumentListGlueKt.actionsContent(scope, messages, onClearSelection, showTags, selecting, onSearchClick, tags, selectedTags,
                onTagToggle, onFilterChange, searchActive, onSelectAll, manualSort, onSortClick, onSelectMode, onShareClick, onExportClick,
                onTagsClick, onImportClick, onSettingsClick, onAboutClick, composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
