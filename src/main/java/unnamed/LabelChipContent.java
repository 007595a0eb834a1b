/*
 * Content (kind 1) of labelChip's surface: the chip's icon and text.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LabelChipContent implements Function2 {
    public final float maxWidth;
    public final Integer icon;
    public final String text;
    public final byte kind;

    public LabelChipContent(float maxWidth, Integer icon, String text, byte kind) {
        this.maxWidth = maxWidth;
        this.icon = icon;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // In the low two bits, 2 says nothing changed, so for changed = 2 the first argument is
        // false and the group may skip. For 3 it is true. Bit 0 forces execution either way.
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            // Passing 0 gives chipContent no change information, so it checks its own arguments
            // itself.
            ObjectsHelperContent.chipContent(maxWidth, icon, text, c, 0);
        } else {
            // A skipped group keeps what it emitted last time, so the chip stays as it was.
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
