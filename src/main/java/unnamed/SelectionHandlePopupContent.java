/*
 * The content of a text selection handle's popup: the handle drawn in the given view
 * configuration, with its semantics.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that sets a given ViewConfiguration for everything inside it, then calls
 * ObjectsHelper.v with the handle's semantics modifier and side. The handle counts as visible
 * while the offset provider's current value is specified.
 */
public final class SelectionHandlePopupContent implements Function2 {
    public final ViewConfiguration viewConfiguration;
    public final long minTouchTargetSize;
    public final boolean isLeft;
    public final Modifier semantics;
    public final HandleOffsetProvider offsetProvider;

    public SelectionHandlePopupContent(ViewConfiguration viewConfiguration, long minTouchTargetSize, boolean isLeft, Modifier semantics, HandleOffsetProvider offsetProvider) {
        this.viewConfiguration = viewConfiguration;
        this.minTouchTargetSize = minTouchTargetSize;
        this.isLeft = isLeft;
        this.semantics = semantics;
        this.offsetProvider = offsetProvider;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // When the low two bits of changed equal 2, the body is skipped and the group's previous
        // output is kept.
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            // Only the content lambda below sees viewConfiguration. Code outside this provider
            // keeps the value it had before.
            CompositionLocalKt.CompositionLocalProvider(CompositionLocalsKt.getLocalViewConfiguration().provides(viewConfiguration),
                    (Function2) (c1, ch) -> {
                        // The visibility lambda reads offsetProvider.a() each time it is called,
                        // not once here, so it tracks the handle's current offset. Flags 0 make v
                        // compare its arguments itself.
                        ObjectsHelper.v(0, (kotlin.jvm.functions.Function0) () -> ComposeBridge.offsetSpecified(offsetProvider.a()), (Composer) c1, semantics, isLeft);
                        return Unit.INSTANCE;
                    }, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
