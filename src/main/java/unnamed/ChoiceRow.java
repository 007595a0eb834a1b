/*
 * A choice row's content (CursorUtil.choiceItem): the setting's title, its current value's label and
 * icon; a tap runs onClick.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws one choice row from the title, label and icon ints and the click action fixed at
 * construction, and holds no state of its own, so an equal set of values draws the same row.
 */
public final class ChoiceRow implements Function2 {
    public final int title;
    public final int label;
    public final int icon;
    public final Function0 onClick;

    public ChoiceRow(int title, int label, int icon, Function0 onClick) {
        this.title = title;
        this.label = label;
        this.icon = icon;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The composer runs the body when the low two bits of changed are not 2 or when the lowest
        // bit asks for it; otherwise skipToGroupEnd keeps the row already composed.
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            // Passes 0 as the changed word, so no change hints reach choiceRow.
            SettingsItemsKt.choiceRow(title, label, icon, onClick, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
