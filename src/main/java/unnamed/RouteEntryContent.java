/*
 * A route entry of a settings section (ObjectsHelper.S): its title, description and icon; the long
 * description and the route travel with it, and a tap hands the route to the section's onRoute.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RouteEntryContent implements Function2 {
    public final int longDescription;
    public final int title;
    public final int description;
    public final int icon;
    public final int route;
    public final Section section;

    public RouteEntryContent(int longDescription, int title, int description, int icon, int route, Section section) {
        this.longDescription = longDescription;
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.route = route;
        this.section = section;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            ObjectsHelperContent.routeEntry(title, description, icon, () -> {
                section.onRoute.invoke(route);
                return Unit.INSTANCE;
            }, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
