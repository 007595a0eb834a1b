/*
 * Inline content of a tag line: the icon of one tag.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Works as a three-argument composable lambda. The first argument is ignored, the second is the
 * Composer and the third the changed flags, so every call draws the same icon.
 */
public final class TagIconContent implements Function3 {
    public final int iconRes;

    public TagIconContent(int iconRes) {
        this.iconRes = iconRes;
    }

    @Override
    public Object invoke(Object key, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Tracing the mask: changed = 128 gives 128 with bit 0 clear, so the composer may skip to
        // the group's end. Changed = 0 gives 0, which differs from 128, so the icon is drawn.
        if (c.shouldExecute((((Integer) changed) & 129) != 128, ((Integer) changed) & 1)) {
            ObjectsHelperContent.tagIcon(iconRes, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
