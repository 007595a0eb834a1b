/*
 * foundation-layout's weight modifier (RowScope/ColumnScope.weight: a LayoutWeightElement that Row
 * and Column both read), which Kotlin outside the library cannot build without a scope; the
 * viewer's split (SliderContentLambda kind 0) names it Weight.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

public final class LayoutWeights {
    private LayoutWeights() {
    }

    public static Modifier weight(float weight, boolean fill) {
        return ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }
}
