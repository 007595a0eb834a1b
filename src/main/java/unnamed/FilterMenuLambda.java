/*
 * The tag filter menu's entries, one per tag (kind 1).
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Column content of the tag filter menu: it holds the tag list, the selected set and the toggle
 * callback and passes them to DocumentListGlueKt.filterMenuContent.
 */
public final class FilterMenuLambda implements Function3<ColumnScope, Composer, Integer, Unit> {
    public final List tags;
    public final Set selectedTags;
    public final Function1 onTagToggle;
    public final byte kind;

    public FilterMenuLambda(List tags, Set selectedTags, Function1 onTagToggle, byte kind) {
        this.tags = tags;
        this.selectedTags = selectedTags;
        this.onTagToggle = onTagToggle;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        // There is no skip check here, so every invocation composes the entries; 0 as the changed
        // word leaves the callee to compare its arguments itself.
        DocumentListGlueKt.filterMenuContent(tags, selectedTags, onTagToggle, composer, 0);
        return Unit.INSTANCE;
    }
}
