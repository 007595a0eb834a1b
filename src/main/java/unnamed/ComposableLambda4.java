/*
 * One callback class whose kind byte selects among five behaviours that share four untyped
 * arguments and a flag; the casts must match the kind or a ClassCastException follows. Kinds 0 to
 * 2 treat the two parameters as a composer and changed flags and skip work when R allows. Kind 0
 * lays out a heading and two labeled text fields bound to state holders, kind 1 forwards a content
 * lambda to ContentSetter.g, and kind 2 renders an entry for a reminder. Kind 3 delegates to
 * gp3.i, and any other kind adds a PackedOffset to arg0 and updates a text selection.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ComposableLambda4Parts.*;
import unnamed.ComposableLambda4Parts.Focus;
import unnamed.ComposableLambda4Parts.ObjectFactory;
import unnamed.ComposableLambda4Parts.PackedOffset;
import unnamed.ComposableLambda4Parts.gc2;
import unnamed.ComposableLambda4Parts.gp3;
import unnamed.ComposableLambda4Parts.h04;
import unnamed.ComposableLambda4Parts.ja2;
import unnamed.ComposableLambda4Parts.uy3;

public final class ComposableLambda4 implements Function2 {
    public final byte kind;
    public final Object arg0;
    public final boolean flag;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ComposableLambda4(byte kind, Object arg0, Object arg1, Object arg2, Object arg3, boolean flag) {
        this.kind = kind;
        this.arg0 = arg0;
        this.flag = flag;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        byte k = this.kind;
        Object defaultInstance = Defaults.defaultInstance;
        boolean flag = this.flag;
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        switch (k) {
            case 0:
                FocusRequester forever = (FocusRequester) arg0;
                Function0 dataSupplier = (Function0) arg1;
                MutableState state = (MutableState) arg2;
                MutableState editSession = (MutableState) arg3;
                Composer composer = (Composer) o;
                int intValue = ((Integer) o2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    MeasurePolicy memo = ColumnKt.columnMeasurePolicy(new SpacedArrangement(8.0f, true, new SpacedByAlignment((byte) 20)), JobKey.w, composer, 6);
                    int i = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap l = composer.getCurrentCompositionLocalMap();
                    Modifier baseModifier = Modifier.Companion;
                    Modifier b = ComposedModifierKt.materializeModifier(composer, baseModifier);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    MathUtils.W(JobKey.T, composer, memo);
                    MathUtils.W(JobKey.S, composer, l);
                    Integer backupState = i;
                    MathUtils.W(JobKey.U, composer, backupState);
                    MathUtils.S(composer);
                    MathUtils.W(JobKey.R, composer, b);
                    ComposeBridge.text(ComposeResourceHelpers.P(2131689559, composer), null, 0L, 0L, 0L, 0, 0L, 0, false, 0, 0, null, 262142, composer, 0, 0);
                    String value = (String) state.getValue();
                    Object cached = composer.rememberedValue();
                    // Unkeyed remember: the StateValueSetter wrapper for state is created once, while the slot
                    // still holds Defaults.defaultInstance, and is reused after that.
                    if (cached == defaultInstance) {
                        cached = new StateValueSetter(state, (byte) 3);
                        composer.updateRememberedValue(cached);
                    }
                    // The first field takes the forever-based modifier but no hint or supplier;
                    // the second field below takes no modifier but gets the optional hint and
                    // dataSupplier.
                    ObjectsHelper.labeledTextField(value, (Function1) cached, ComposeResourceHelpers.P(2131689720, composer), 6, FocusRequesterModifierKt.focusRequester(baseModifier, forever), null, null, composer, 3120, 96);
                    String value2 = (String) editSession.getValue();
                    String secondFieldLabel = ComposeResourceHelpers.P(2131689775, composer);
                    String secondFieldHint;
                    // The hint for the second field exists only when flag is set, and each branch
                    // still opens and closes its own group so the slot structure matches across
                    // recompositions.
                    if (flag) {
                        composer.startReplaceGroup(-1694668697);
                        secondFieldHint = ComposeResourceHelpers.P(2131689721, composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-995072733);
                        composer.endReplaceGroup();
                        secondFieldHint = null;
                    }
                    Object cached2 = composer.rememberedValue();
                    if (cached2 == defaultInstance) {
                        cached2 = new StateValueSetter(editSession, (byte) 2);
                        composer.updateRememberedValue(cached2);
                    }
                    ObjectsHelper.labeledTextField(value2, (Function1) cached2, secondFieldLabel, 7, null, secondFieldHint, dataSupplier, composer, 3120, 16);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Function0 descSuppl = (Function0) arg1;
                Modifier modifiers = (Modifier) arg0;
                si1 notifyFailNewOverload = (si1) arg2;
                String opts = (String) arg3;
                Composer composer2 = (Composer) o;
                int intValue2 = ((Integer) o2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2 ? true : z, intValue2 & 1)) {
                    // The content lambda captures arg2 and arg3, while the flag goes straight to
                    // ContentSetter.g.
                    ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1301085432, true, new TooltipContentLambda(notifyFailNewOverload, opts, (byte) 12), composer2, 54);
                    IconButtonKt.IconButton(descSuppl, modifiers, this.flag, null, null, null, (Function2) content, composer2, 1572864, 56);
                    return unit;
                }
                composer2.skipToGroupEnd();
                return unit;
            case 2:
                ReminderTime selectedReminder = (ReminderTime) arg0;
                Function1 onSelectionChange = (Function1) arg2;
                Function0 supplier = (Function0) arg1;
                MutableLongState cal = (MutableLongState) arg3;
                Composer composer3 = (Composer) o;
                int intValue3 = ((Integer) o2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // Non-short-circuit or, so every input is checked and recorded by the composer
                    // on each pass; the ReminderConfirmClick click handler is rebuilt when any of them changed.
                    boolean changed = composer3.changedInstance(selectedReminder) | composer3.changed(onSelectionChange) | composer3.changed(supplier);
                    Object rem = composer3.rememberedValue();
                    if (changed || rem == defaultInstance) {
                        ReminderConfirmClick onClick = new ReminderConfirmClick(selectedReminder, supplier, onSelectionChange, cal, (byte) 3);
                        composer3.updateRememberedValue(onClick);
                        rem = onClick;
                    }
                    // Enabled only when a reminder is selected and flag is false; with no
                    // selection it is disabled whatever flag holds.
                    ButtonKt.TextButton((Function0) rem, null, selectedReminder != null && !flag, null, null, null, null, null, null, ReminderDialogKt.getOkText(), composer3, 805306368, 506);
                    return unit;
                }
                composer3.skipToGroupEnd();
                return unit;
            case 3:
                gp3 color = (gp3) arg0;
                ja2 typo = (ja2) arg1;
                fv3 stag = (fv3) arg2;
                ObjectFactory edit = (ObjectFactory) arg3;
                Composer composer4 = (Composer) o;
                // Kind 3 ignores o2 and does no skip check of its own; it hands flag and the three
                // arguments to gp3.i.
                color.i(this.flag, typo, stag, edit, composer4, RecomposeScopeImplKt.updateChangedFlags(114822145));
                return unit;
            default:
                u13 caretOffset = (u13) arg0;
                uy3 manager = (uy3) arg1;
                xf1 layoutResult = (xf1) arg2;
                u13 pidField = (u13) arg3;
                PackedOffset pressOffset = (PackedOffset) o2;
                // Successive calls sum their offsets into arg0's j.
                caretOffset.j = PackedOffset.i(caretOffset.j, pressOffset.a);
                Focus focusIndicationNodeContainer = manager.b;
                ImeState state2 = manager.a;
                vz3 hoistedOnWindowFocused = focusIndicationNodeContainer.b.f();
                // Nothing more happens when f() gives null, though the offset was already
                // accumulated above.
                if (hoistedOnWindowFocused != null) {
                    r92 content = hoistedOnWindowFocused.b;
                    // The position handed to A is arg3's j plus the accumulated offset.
                    manager.A(layoutResult, PackedOffset.i(pidField.j, caretOffset.j));
                    boolean z2 = this.flag;
                    int start;
                    int end;
                    // The range packs start in the high 32 bits and end in the low 32. With flag
                    // set, the start moves to where manager.n() maps and the end is kept; without
                    // it, the end moves and the start is kept. For example, start 3, end 9, flag
                    // false and n() mapping to 12 give start 3, end 12.
                    if (z2) {
                        start = content.g(manager.n());
                        long range = state2.f().m;
                        end = (int) (range & 0xffffffffL);
                    } else {
                        long range = state2.f().m;
                        end = content.g(manager.n());
                        start = (int) (range >> 32);
                    }
                    long oldRange = state2.f().m;
                    long textRange = manager.B(state2.f(), start, end, z2, gc2.a0, false, false, new hg1(9));
                    // Keep the old selection if this update would collapse a non-empty one
                    if (!h04.d(oldRange) && h04.d(textRange)) {
                        return unit;
                    }
                    // Otherwise the computed range replaces the current selection in state2.
                    state2.m(textRange);
                    return unit;
                }
                return unit;
        }
    }
}
