/*
 * The semantics key under which foundation's text selection handles publish their state
 * (SelectionHandleInfoKey).
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class SelectionHandleInfoKey {
    public static final SemanticsPropertyKey a = new SemanticsPropertyKey("SelectionHandleInfo", false);

    private SelectionHandleInfoKey() {
    }
}
