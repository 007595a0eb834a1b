/*
 * Composable body that lays out an optional title line followed by a field bound to the state
 * holder, with an optional description slot, and with colors, shape and typography passed through.
 * d receives the composer and a changed-flags integer. When the body must run, it opens a
 * container node, writes its layout policy, composition locals, hash key and modifier, emits the
 * children, and closes the node with q(true). Otherwise it calls U to skip.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// The text of the input dialog (ObjectsHelperContent.inputDialog): colors is its Done action, shape
// the field's focus requester, typography its visual transformation, contentDescription its label.
public final class ChipContent implements Function2 {
    public final String title;
    public final String description;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 colors;
    public final FocusRequester shape;
    public final MutableState state;
    public final VisualTransformation typography;
    public final String contentDescription;

    public ChipContent(String title, String description, boolean enabled, boolean selected,
                       Function0 colors, FocusRequester shape, MutableState state, VisualTransformation typography, String contentDescription) {
        this.title = title;
        this.description = description;
        this.enabled = enabled;
        this.selected = selected;
        this.colors = colors;
        this.shape = shape;
        this.state = state;
        this.typography = typography;
        this.contentDescription = contentDescription;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Integer) o2).intValue();
        // The low two bits of the flags decide, through R, whether this body runs; with flags
        // equal to 2 the second argument is false.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            MeasurePolicy a = ColumnKt.columnMeasurePolicy(new SpacedArrangement(8.0f, true, new SpacedByAlignment((byte) 20)), JobKey.w, composer, 6);
            int i = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap l = composer.getCurrentCompositionLocalMap();
            Modifier baseModifier = Modifier.Companion;
            Modifier b = ComposedModifierKt.materializeModifier(composer, baseModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            // When S is set, a new node is created with the ComposeLayoutNode.Z factory; otherwise m0 is called,
            // and the W writes that follow then fill in that node.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            MathUtils.W(JobKey.T, composer, a);
            MathUtils.W(JobKey.S, composer, l);
            Integer backupState = i;
            MathUtils.W(JobKey.U, composer, backupState);
            MathUtils.S(composer);
            MathUtils.W(JobKey.R, composer, b);
            String str = this.title;
            // Both branches open and close a group with its own key, so the slot layout stays
            // aligned whether or not a title is present.
            if (str == null) {
                composer.startReplaceGroup(-1018579554);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1018579553);
                ComposeBridge.text(str, null, 0L, 0L, 0L, 0, 0L, 0, false, 0, 0, null, 262142, composer, 0, 0);
                composer.endReplaceGroup();
            }
            MutableState value = state;
            TextFieldValue fieldValue = (TextFieldValue) value.getValue();
            String desc = description;
            Function2 descriptionContent;
            boolean hasDesc;
            // The description becomes a composable lambda only when it is present, and hasDesc
            // mirrors that so iz.g gets a matching flag.
            if (desc != null) {
                composer.startReplaceGroup(-1018300677);
                descriptionContent = Mathf.e0(-1312881038, new TextLambdas(desc, (byte) 7), composer);
                composer.endReplaceGroup();
                hasDesc = true;
            } else {
                composer.startReplaceGroup(-1018300678);
                composer.endReplaceGroup();
                descriptionContent = null;
                hasDesc = false;
            }
            boolean enabled = this.enabled;
            // Selection sets the first value and enabled sets the second, so a selected, enabled
            // chip yields rq1(7, 7, 115), and an unselected, disabled one yields rq1(1, 1, 115).
            KeyboardOptions options = ComposeBridge.keyboardOptions((int) (selected ? 7 : 1), (int) (!enabled ? 1 : 7));
            Function0 colors = this.colors;
            boolean changedColors = composer.changed(colors);
            Object cached = composer.rememberedValue();
            Object defaultInstance = Defaults.defaultInstance;
            // The KeyboardActionLambda callback is remembered in the composer slot and rebuilt only when colors
            // changed or the slot still holds Defaults.defaultInstance, so recompositions reuse
            // one instance.
            if (changedColors || cached == defaultInstance) {
                cached = new KeyboardActionLambda(colors, (byte) 4);
                composer.updateRememberedValue(cached);
            }
            Function1 onAction = (Function1) cached;
            KeyboardActions callbackKey = new KeyboardActions(onAction, null, null, null, null, null);
            Modifier fieldModifier = FocusRequesterModifierKt.focusRequester(LayoutSizeModifiers.a, this.shape);
            boolean changedState = composer.changed(value);
            Object cached2 = composer.rememberedValue();
            // Same remember pattern for the StateValueSetter wrapper, keyed on the state holder; iz.g receives
            // it right after the current gz3 value.
            if (changedState || cached2 == defaultInstance) {
                cached2 = new StateValueSetter(value, (byte) 9);
                composer.updateRememberedValue(cached2);
            }
            // The last int argument before the trailing nulls follows enabled: it is 1 when
            // enabled and 6 when not.
            ComposeBridge.outlinedTextField(fieldValue, (Function1) cached2, fieldModifier, (Function2) Mathf.e0(-1976939635, new TextLambdas(this.contentDescription, (byte) 8), composer), descriptionContent, hasDesc, this.typography, options, callbackKey, enabled, (int) (enabled ? 1 : 6), composer, 0, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
