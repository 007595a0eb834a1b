/*
 * The tag sheet of the document list (see DocumentListDialogs.kt).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * sortSheet draws DocumentListDialogsKt.tagSheet with the same state, filters, tags, tag manager
 * and dismiss callback.
 */
public final class SheetHelpers {
    private SheetHelpers() {
    }

    public static void sortSheet(SortDialogState state, List filters, List tags, TagManager tagManager, Function0 onDismiss,
            Composer composer, int changed) {
        // The caller's changed flags are not passed on; the callee gets 0, so it compares each of
        // its arguments itself.
        DocumentListDialogsKt.tagSheet(state, filters, tags, tagManager, onDismiss, composer, 0);
    }
}
