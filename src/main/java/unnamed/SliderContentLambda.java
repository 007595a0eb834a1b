/*
 * Implements one three-argument composable body whose behaviour depends on variant. Variant 0
 * reads a box's limits and chooses a side-by-side or stacked split. It derives a split fraction
 * from the two size functions and the stored state, clamps it, and emits two weighted boxes around
 * a divider block. Every other variant keys a remembered effect on its inputs, removes duplicate
 * items while keeping first-seen order, wraps the item content once per distinct item, and renders
 * the result. Captured fields are untyped and cast per branch, so each construction must supply
 * the types its branch reads.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Set;

/**
 * Apart from the captured MutableState, it keeps no state of its own. Every invoke reads the
 * fields again, so one instance can be invoked on each recomposition.
 */
public final class SliderContentLambda implements Function3 {
    /**
     * Picks the branch in invoke: 0 runs the split layout, and any other value runs the
     * item-wrapping branch.
     */
    public final byte variant;
    public final Object first;
    public final Object second;
    /**
     * In variant 0 it is shared with the divider block, and a null value means no fraction is
     * stored yet, so maxFraction is used. In the other branch it is one of the four inputs that
     * rebuild the remembered dispatcher.
     */
    public final MutableState state;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public SliderContentLambda(Object first, Object second, MutableState state, Object third, Object fourth, Object fifth, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.state = state;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        Object fifthValue = this.fifth;
        Object fourthValue = this.fourth;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (b) {
            case 0: {
                Function2 modifierSetter = JobKey.modifierSetter;
                Function2 keyHashSetter = JobKey.keyHashSetter;
                Function2 localsSetter = JobKey.localsSetter;
                Function2 policySetter = JobKey.policySetter;
                Function1 portraitSize = (Function1) firstValue;
                Function2 splitSize = (Function2) secondValue;
                Function1 callback = (Function1) this.third;
                Function2 firstContent = (Function2) fourthValue;
                Function2 secondContent = (Function2) fifthValue;
                SliderBox sliderBox = (SliderBox) arg1;
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                Alignment boxAlignment = JobKey.boxAlignment;
                Integer zero = 0;
                Integer six = 6;
                // When neither 2 nor 4 is set in the flags, the caller gave no answer for
                // sliderBox. The composer is asked, and 4 (changed) or 2 (unchanged) is recorded.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(sliderBox) ? 4 : 2;
                }
                // (intValue & 19) equals 18 only when 16 and 2 are set and 1 is clear, that is,
                // when sliderBox is known unchanged. That outcome goes to shouldExecute, and a
                // false result skips the whole group.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    // Wide means strictly wider than tall, so a square box takes the stacked
                    // branch.
                    boolean isWide = Float.compare(sliderBox.getMaxWidth(), sliderBox.getMaxHeight()) > 0;
                    // The 16 dp taken off the main-axis length is left out of the split, so both
                    // fractions below are shares of what remains.
                    float available = (isWide ? sliderBox.getMaxWidth() : sliderBox.getMaxHeight()) - 16.0f;
                    float maxFraction = 0.5f;
                    // When stacked, the first pane's share comes from portraitSize applied to the
                    // width, capped at 0.5. For example, width 400 and height 816 give available
                    // 800, and a result of 300 dp yields 0.375.
                    if (!isWide) {
                        float fraction = ((Dps) portraitSize.invoke(new Dps(sliderBox.getMaxWidth()))).value / available;
                        if (fraction > 0.5f) {
                            fraction = 0.5f;
                        }
                        maxFraction = fraction;
                    }
                    float crossSize = isWide ? sliderBox.getMaxHeight() : sliderBox.getMaxWidth();
                    // The lower bound comes from splitSize of the cross-axis length and is capped
                    // at maxFraction. That keeps minFraction ≤ maxFraction ≤ 0.5 < 0.85, so the
                    // range handed to coerceIn is never inverted. With the numbers above, a 200 dp
                    // result gives 0.25.
                    float minFraction = ((Dps) splitSize.invoke(new Dps(crossSize), Boolean.valueOf(isWide))).value / available;
                    if (minFraction > maxFraction) {
                        minFraction = maxFraction;
                    }
                    MutableState mutableState = this.state;
                    Float stored = (Float) mutableState.getValue();
                    // A stored fraction takes precedence, and otherwise maxFraction is the start
                    // value. Continuing the example, an empty state gives 0.375, a stored 0.9
                    // becomes 0.85 and a stored 0.1 becomes 0.25.
                    float weight = MathUtils.coerceIn(stored != null ? stored.floatValue() : maxFraction, minFraction, 0.85f);
                    // The available length is converted with the current density. The divider
                    // block therefore receives it in pixels, together with the orientation,
                    // fractions, state and callback.
                    float availablePx = available * ((Density) composer.consume(CompositionLocalsKt.getLocalDensity())).getDensity();
                    Function2 divider = ComposableLambdaKt.rememberComposableLambda(1302325736, true, new SliderLabelBlock(isWide, weight, minFraction, mutableState, maxFraction, availablePx, callback), composer, 54);
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // The row and column branches open replace groups with different keys. A
                    // change of orientation therefore replaces the group instead of reusing the
                    // other layout's slots.
                    if (isWide) {
                        composer.startReplaceGroup(1481451755);
                        Modifier fillModifier = NodeKeys.FILL_MAX_SIZE;
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), JobKey.rowAlignment, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
                        // Every node here follows the same order. It starts the node, creates it
                        // when inserting or reuses the existing one, then updates policy, locals,
                        // key hash and modifier before emitting children.
                        composer.startReusableNode();
                        if (composer.getInserting()) composer.createNode(nodeFactory);
                        else composer.useNode();
                        MathUtils.updateNode(policySetter, composer, rowPolicy);
                        MathUtils.updateNode(localsSetter, composer, locals);
                        NodeUpdates.setCompositeKeyHash(keyHash, composer, keyHashSetter, composer);
                        MathUtils.updateNode(modifierSetter, composer, modifier);
                        // The negated comparison sends NaN to the failure path as well as zero and
                        // negative weights.
                        if (!(weight > 0.0)) {
                            Checks.fail("invalid weight; must be greater than zero");
                        }
                        // Capping at Float.MAX_VALUE turns positive infinity into the largest
                        // finite weight.
                        Weight firstWeight = new Weight(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                        BoxMeasurePolicy firstPolicy = BoxPolicies.boxMeasurePolicy(boxAlignment, false);
                        int firstKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap firstLocals = composer.getCurrentCompositionLocalMap();
                        Modifier firstModifier = ComposedModifierKt.materializeModifier(composer, firstWeight);
                        composer.startReusableNode();
                        if (composer.getInserting()) composer.createNode(nodeFactory);
                        else composer.useNode();
                        MathUtils.updateNode(policySetter, composer, firstPolicy);
                        MathUtils.updateNode(localsSetter, composer, firstLocals);
                        NodeUpdates.setCompositeKeyHash(firstKeyHash, composer, keyHashSetter, composer);
                        MathUtils.updateNode(modifierSetter, composer, firstModifier);
                        // Pane content is invoked with flags 0 and the divider with 6. Each pane's
                        // node is closed with end(true) before the next sibling starts.
                        firstContent.invoke(composer, zero);
                        composer.endNode();
                        divider.invoke(composer, six);
                        // Weight is at most 0.85, so remaining is at least 0.15 once weight passed
                        // its own check. With weight 0.375 the second pane gets 0.625, and the two
                        // weights always sum to 1.
                        float remaining = 1.0f - weight;
                        if (!(remaining > 0.0)) {
                            Checks.fail("invalid weight; must be greater than zero");
                        }
                        Weight secondWeight = new Weight(remaining > Float.MAX_VALUE ? Float.MAX_VALUE : remaining, true);
                        BoxMeasurePolicy secondPolicy = BoxPolicies.boxMeasurePolicy(boxAlignment, false);
                        int secondKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap secondLocals = composer.getCurrentCompositionLocalMap();
                        Modifier secondModifier = ComposedModifierKt.materializeModifier(composer, secondWeight);
                        composer.startReusableNode();
                        if (composer.getInserting()) composer.createNode(nodeFactory);
                        else composer.useNode();
                        MathUtils.updateNode(policySetter, composer, secondPolicy);
                        MathUtils.updateNode(localsSetter, composer, secondLocals);
                        NodeUpdates.setCompositeKeyHash(secondKeyHash, composer, keyHashSetter, composer);
                        MathUtils.updateNode(modifierSetter, composer, secondModifier);
                        secondContent.invoke(composer, zero);
                        composer.endNode();
                        // These close the row node and then the replace group. The early return
                        // keeps the column code below from running.
                        composer.endNode();
                        composer.endReplaceGroup();
                        return unit;
                    }
                    composer.startReplaceGroup(1481665128);
                    Modifier fillModifier = NodeKeys.FILL_MAX_SIZE;
                    // This is the same node sequence as the row branch, but with a column policy,
                    // so the two weights divide the height instead of the width.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), JobKey.columnAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) composer.createNode(nodeFactory);
                    else composer.useNode();
                    MathUtils.updateNode(policySetter, composer, columnPolicy);
                    MathUtils.updateNode(localsSetter, composer, locals);
                    NodeUpdates.setCompositeKeyHash(keyHash, composer, keyHashSetter, composer);
                    MathUtils.updateNode(modifierSetter, composer, modifier);
                    if (!(weight > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero");
                    }
                    Weight firstWeight = new Weight(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                    BoxMeasurePolicy firstPolicy = BoxPolicies.boxMeasurePolicy(boxAlignment, false);
                    int firstKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap firstLocals = composer.getCurrentCompositionLocalMap();
                    Modifier firstModifier = ComposedModifierKt.materializeModifier(composer, firstWeight);
                    composer.startReusableNode();
                    if (composer.getInserting()) composer.createNode(nodeFactory);
                    else composer.useNode();
                    MathUtils.updateNode(policySetter, composer, firstPolicy);
                    MathUtils.updateNode(localsSetter, composer, firstLocals);
                    NodeUpdates.setCompositeKeyHash(firstKeyHash, composer, keyHashSetter, composer);
                    MathUtils.updateNode(modifierSetter, composer, firstModifier);
                    firstContent.invoke(composer, zero);
                    composer.endNode();
                    divider.invoke(composer, six);
                    float remaining = 1.0f - weight;
                    if (!(remaining > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero");
                    }
                    Weight secondWeight = new Weight(remaining > Float.MAX_VALUE ? Float.MAX_VALUE : remaining, true);
                    BoxMeasurePolicy secondPolicy = BoxPolicies.boxMeasurePolicy(boxAlignment, false);
                    int secondKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap secondLocals = composer.getCurrentCompositionLocalMap();
                    Modifier secondModifier = ComposedModifierKt.materializeModifier(composer, secondWeight);
                    composer.startReusableNode();
                    if (composer.getInserting()) composer.createNode(nodeFactory);
                    else composer.useNode();
                    MathUtils.updateNode(policySetter, composer, secondPolicy);
                    MathUtils.updateNode(localsSetter, composer, secondLocals);
                    NodeUpdates.setCompositeKeyHash(secondKeyHash, composer, keyHashSetter, composer);
                    MathUtils.updateNode(modifierSetter, composer, secondModifier);
                    secondContent.invoke(composer, zero);
                    composer.endNode();
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    // Skipping keeps the previous output for this group without evaluating any of
                    // the sizing code.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // This branch uses only arg2 and arg3, and it reads the fields as two sets, a key
                // object, an item list and the base content.
                Set firstSet = (Set) firstValue;
                Set secondSet = (Set) secondValue;
                List items = (List) fourthValue;
                ItemChain itemContent = (ItemChain) fifthValue;
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                // There is no tracked parameter here, so the test uses 17 and 16. (intValue & 17)
                // equals 16 only when 16 is set and 1 is clear.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // The non-short-circuit | makes every changedInstance and changed call run, so
                    // the composer compares all four inputs on each pass. Any difference forces a
                    // new dispatcher.
                    boolean invalid = composer.changedInstance(firstSet) | composer.changedInstance(this.third) | composer.changedInstance(secondSet) | composer.changed(this.state);
                    Object remembered = composer.rememberedValue();
                    // The empty marker means nothing has been remembered at this slot yet, as on
                    // first composition. Otherwise the earlier dispatcher is reused as the effect
                    // function.
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        Object key = this.third;
                        MutableState mutableState = this.state;
                        TaskDispatcher taskDispatcher = new TaskDispatcher(firstSet, key, secondSet, mutableState, (byte) 2);
                        composer.updateRememberedValue(taskDispatcher);
                        remembered = taskDispatcher;
                    }
                    // The effect is keyed on the third field alone. The function passed with it
                    // also captures both sets and the state.
                    EffectsKt.DisposableEffect(this.third, (Function1) remembered, composer, 0);
                    // The replace group encloses the deduplication and the per-item remembered
                    // lambdas, and it is closed before render runs.
                    composer.startReplaceGroup(358947325);
                    List distinct;
                    // Random-access lists use an index loop with SeenSet, which keeps the first
                    // occurrence of each item. Other lists go through LinkedHashSet, which keeps
                    // the same order. For example, [a, b, a, c] becomes [a, b, c].
                    if (items instanceof RandomAccess) {
                        SeenSet seen = new SeenSet(items.size());
                        ArrayList kept = new ArrayList<>(items.size());
                        distinct = kept;
                        int size = items.size();
                        for (int i = 0; i < size; i++) {
                            Object item = items.get(i);
                            if (seen.add(item)) {
                                kept.add(item);
                            }
                        }
                    } else {
                        distinct = CollectionsKt.toList(new LinkedHashSet<>(items));
                    }
                    // Wraps the content from the last distinct item back to the first.
                    if (!distinct.isEmpty()) {
                        ListIterator listIterator = distinct.listIterator(distinct.size());
                        while (listIterator.hasPrevious()) {
                            // Each element must be a React, or the cast throws. The new
                            // ItemContent captures the previous one both directly and inside its
                            // ItemBlock. After the loop, the wrapper for the first distinct item
                            // is outermost: [a, b, c] yields a around b around c around the
                            // original content.
                            React react = (React) listIterator.previous();
                            itemContent = new ItemChain(itemContent, ComposableLambdaKt.rememberComposableLambda(-330823412, true, new ItemBlock(react, itemContent, (byte) 3), composer, 54));
                        }
                    }
                    composer.endReplaceGroup();
                    // An empty list leaves itemContent as it was passed in, and the content is
                    // rendered with 0 outside the replace group.
                    itemContent.render(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
