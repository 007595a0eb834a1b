/*
 * A section of a menu or settings screen being built: its entries, composable content lambdas in
 * the order they were added, what a tap on a route entry opens (onRoute, given the route), and the
 * section drawn as one item of a sheet (content).
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class Section {
    public final ArrayList a = new ArrayList();
    public Function1 onRoute;
    public final Object content = CardMenuKt.sectionContent(this);
}
