/*
 * A switch row's content (CursorUtil.switchItem, the app lock group): title, optional description,
 * icon and the switch, which gives its new value to onChange while enabled.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MenuRow implements Function2 {
    public final int title;
    public final Integer description;
    public final int icon;
    public final int tint;
    public final boolean checked;
    public final Function1 onChange;
    public final boolean enabled;

    public MenuRow(int title, Integer description, int icon, int tint, boolean checked, Function1 onChange, boolean enabled) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.tint = tint;
        this.checked = checked;
        this.onChange = onChange;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            SettingsItemsKt.switchRow(title, description, icon, checked, onChange, enabled, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
