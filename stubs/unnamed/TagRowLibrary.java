/*
 * Library code that ComposableLambdaWrapper's tag rows call under the minified build's names,
 * handed on to the real libraries: ScaffoldHelper's f / i / g are material3's segmented ListItem
 * (clickable, checkable, plain; u its vertical alignment), CompositionLocals.P the segmented
 * colours, Layouts.b Modifier.semantics, li1.b material3's Icon.
 */
package unnamed;

import androidx.compose.material3.ListItemDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.functions.Function1;

final class CompositionLocals {
    private CompositionLocals() {
    }

    static Object P(Composer composer) {
        return ListItemDefaults.INSTANCE.segmentedColors(composer, 0);
    }
}

final class Layouts {
    private Layouts() {
    }

    static Modifier b(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return SemanticsModifierKt.semantics(modifier, mergeDescendants, properties);
    }
}
