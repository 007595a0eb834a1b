/*
 * The document list's tag dialogs (see DocumentListDialogs.kt).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Java entry points for the two tag dialogs; each passes its arguments in the same order to
 * DocumentListDialogsKt.
 */
public final class TagDialogs {
    private TagDialogs() {
    }

    /**
     * The dialog gets the tag list and the documents to tag; onAssign and onCreateTag each take
     * two arguments.
     */
    public static void assignTagsDialog(List tags, List documents, Function2 onAssign, Function2 onCreateTag, Function0 onDismiss,
            Composer composer, int changed) {
        DocumentListDialogsKt.assignTagsDialog(tags, documents, onAssign, onCreateTag, onDismiss, composer, 0);
    }

    /**
     * onCreate takes two arguments, onUpdate three and onDelete one; the caller's changed flags
     * are replaced by 0.
     */
    public static void manageTagsDialog(List tags, Function2 onCreate, Function3 onUpdate, Function1 onDelete, Function0 onDismiss,
            Composer composer, int changed) {
        DocumentListDialogsKt.manageTagsDialog(tags, onCreate, onUpdate, onDelete, onDismiss, composer, 0);
    }
}
