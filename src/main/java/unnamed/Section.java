/*
 * A section of a menu or settings screen being built: its entries, composable content lambdas in
 * the order they were added.
 */
package unnamed;

import java.util.ArrayList;

public final class Section {
    public final ArrayList a = new ArrayList();
}
