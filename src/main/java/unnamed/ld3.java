/*
 * The semantics key under which foundation's text selection handles publish their state
 * (SelectionHandleInfoKey).
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class ld3 {
    public static final SemanticsPropertyKey a = new SemanticsPropertyKey("SelectionHandleInfo", false);

    private ld3() {
    }
}
