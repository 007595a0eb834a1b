/*
 * Re-runs ComposeUtils.documentTopBar with the same arguments when its scope recomposes.
 */
package unnamed;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TopBarRestart implements Function2<Composer, Integer, Unit> {
    public final boolean selecting;
    public final boolean searchActive;
    public final String query;
    public final boolean showTags;
    public final CertificateState messages;
    public final boolean manualSort;
    public final List tags;
    public final Set selectedTags;
    public final Function1 onTagToggle;
    public final Function1 onQueryChange;
    public final Function0 onSearchClick;
    public final Function0 onSearchClose;
    public final Function1 onFilterChange;
    public final Function0 onSelectAll;
    public final Function0 onClearSelection;
    public final Function0 onSortClick;
    public final Function0 onSelectMode;
    public final Function0 onShareClick;
    public final Function0 onExportClick;
    public final Function0 onTagsClick;
    public final Function0 onNavigation;
    public final Function0 onImportClick;
    public final Function0 onSettingsClick;
    public final Function0 onAboutClick;
    public final ScrollBehavior scrollBehavior;

    public TopBarRestart(boolean selecting, boolean searchActive, String query, boolean showTags, CertificateState messages,
            boolean manualSort, List tags, Set selectedTags, Function1 onTagToggle, Function1 onQueryChange, Function0 onSearchClick,
            Function0 onSearchClose, Function1 onFilterChange, Function0 onSelectAll, Function0 onClearSelection, Function0 onSortClick,
            Function0 onSelectMode, Function0 onShareClick, Function0 onExportClick, Function0 onTagsClick, Function0 onNavigation,
            Function0 onImportClick, Function0 onSettingsClick, Function0 onAboutClick, ScrollBehavior scrollBehavior) {
        this.selecting = selecting;
        this.searchActive = searchActive;
        this.query = query;
        this.showTags = showTags;
        this.messages = messages;
        this.manualSort = manualSort;
        this.tags = tags;
        this.selectedTags = selectedTags;
        this.onTagToggle = onTagToggle;
        this.onQueryChange = onQueryChange;
        this.onSearchClick = onSearchClick;
        this.onSearchClose = onSearchClose;
        this.onFilterChange = onFilterChange;
        this.onSelectAll = onSelectAll;
        this.onClearSelection = onClearSelection;
        this.onSortClick = onSortClick;
        this.onSelectMode = onSelectMode;
        this.onShareClick = onShareClick;
        this.onExportClick = onExportClick;
        this.onTagsClick = onTagsClick;
        this.onNavigation = onNavigation;
        this.onImportClick = onImportClick;
        this.onSettingsClick = onSettingsClick;
        this.onAboutClick = onAboutClick;
        this.scrollBehavior = scrollBehavior;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ComposeUtils.documentTopBar(selecting, searchActive, query, showTags, messages, manualSort, tags, selectedTags, onTagToggle,
                onQueryChange, onSearchClick, onSearchClose, onFilterChange, onSelectAll, onClearSelection, onSortClick, onSelectMode,
                onShareClick, onExportClick, onTagsClick, onNavigation, onImportClick, onSettingsClick, onAboutClick, scrollBehavior,
                composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
