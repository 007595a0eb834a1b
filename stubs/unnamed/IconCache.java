/*
 * The material icons ComposableLambda kind 4 builds once (Icons.Filled.Edit and
 * Icons.Filled.DateRange; the build has no material-icons library), kept for later compositions.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconCache {
    public static ImageVector edit;
    public static ImageVector dateRange;
}
