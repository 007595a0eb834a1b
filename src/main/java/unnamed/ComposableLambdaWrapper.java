/*
 * Composable row body for an ItemEntry whose behaviour is chosen by kind. Each branch first folds
 * change bits for the item and the Measurer into the incoming bitmask, then either skips through U
 * or emits a row through a ScaffoldHelper call. Lambdas the row needs are kept in composer slots
 * read with M and replaced through DefaultValueLambda only when their inputs change. Kind 0 derives a tri-state
 * from an explicit per-id map, falling back to how many DocItems contain the entry.
 */
package unnamed;

import androidx.compose.material3.ListItemShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

// Row content for an ItemEntry: kind 0 is a tri-state toggle row, kind 1 a checked row
// backed by a set of ids, any other kind a row with an extra action slot
public final class ComposableLambdaWrapper implements Function4 {
    /**
     * Selects the branch in r: 0 and 1 have their own rows, every other value uses the default
     * branch.
     */
    public final byte kind;
    /**
     * Its type depends on kind: an ArrayList of DocItem for 0, a Set of ids for 1, and a kb2
     * otherwise; content is a kb2, a uc1 handler and a kb2 respectively.
     */
    public final Object state;
    public final Object content;

    public ComposableLambdaWrapper(Object state, Object content, byte kind) {
        this.kind = kind;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object itemObj, Object measurer, Object innerPadding, Object index) {
        byte kind = this.kind;
        Object empty = Defaults.defaultInstance;
        Object unit = Unit.INSTANCE;
        Object state = this.state;
        Object content = this.content;

        switch (kind) {
            case 0: {
                ArrayList list = (ArrayList) state;
                MutableState selectedState = (MutableState) content;
                TagEntity item = (TagEntity) itemObj;
                ListItemShapes layout = (ListItemShapes) measurer;
                Composer composerSaver = (Composer) innerPadding;
                int bitmask = (Integer) index;
                item.getClass();
                long itemId = item.id;
                layout.getClass();
                int i;

                // Bits 2 and 4 carry the item's change state; when neither is set the composer
                // compares the item, with f when bit 8 is clear and h when set, giving 4 for
                // changed and 2 for unchanged, so bitmask 0 with a changed item yields 4.
                if ((bitmask & 6) == 0) {
                    int itemBit;
                    if ((bitmask & 8) == 0) {
                        itemBit = composerSaver.changed(item) ? 1 : 0;
                    } else {
                        itemBit = composerSaver.changedInstance(item) ? 1 : 0;
                    }
                    i = bitmask | (2 << itemBit);
                } else {
                    i = bitmask;
                }

                // Bits 16 and 32 do the same for the Measurer: 32 when f reports it changed, 16
                // otherwise.
                if ((bitmask & 0x30) == 0) {
                    int layoutBit = composerSaver.changed(layout) ? 1 : 0;
                    i |= 16 << layoutBit;
                }

                // 146 is 0x92, the unchanged pattern 2, 16 and 128 with bit 1 clear; when i has
                // exactly that pattern R receives false and the branch falls to U instead of
                // emitting the row.
                if (composerSaver.shouldExecute((i & 0x93) != 146, i & 1)) {
                    // Number of documents that contain this entry
                    int selectedCount;
                    if (list.isEmpty()) {
                        selectedCount = 0;
                    } else {
                        selectedCount = 0;
                        int size = list.size();

                        int i2 = 0;
                        // The labeled continue moves to the next DocItem as soon as a match is
                        // found or its items run out, so each DocItem adds at most one even if it
                        // lists the entry several times.
                        l1:
                        while (i2 < size) {
                            Object element = list.get(i2);
                            i2++;
                            DocItem docItem = (DocItem) element;
                            List items = docItem.tags;

                            if (!items.isEmpty()) {
                                Iterator iterator = items.iterator();

                                TagEntity entry;
                                do {
                                    if (!iterator.hasNext()) continue l1;
                                    entry = (TagEntity) iterator.next();
                                } while (entry.id != itemId);

                                selectedCount++;
                                // The count can only turn negative by wrapping past
                                // Integer.MAX_VALUE, which is reported as an ArithmeticException.
                                if (selectedCount < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                        }
                    }

                    ToggleableState toggleState;
                    // An explicit TRUE or FALSE in the map for this id overrides the counted
                    // state.
                    Boolean selected = (Boolean) ((Map) selectedState.getValue()).get(itemId);
                    if (Intrinsics.areEqual(selected, Boolean.TRUE)) {
                        toggleState = ToggleableState.On;
                    } else if (Intrinsics.areEqual(selected, Boolean.FALSE)) {
                        toggleState = ToggleableState.Off;
                    }
                    else {
                        boolean hasOtherValue = selected != null;

                        // A non-null value that matched neither TRUE nor FALSE ends the call
                        // through CoroutineIntrinsics.h and returns null instead of unit.
                        if (hasOtherValue) {
                            CoroutineIntrinsics.h();
                            return null;
                        }
                        // With no explicit value the count decides: none gives Off, all DocItems
                        // give On, some give Indeterminate; with 3 DocItems and 2 containing the
                        // entry the row is Indeterminate, with all 3 it is On.
                        if (selectedCount != 0) {
                            if (selectedCount == list.size()) {
                                toggleState = ToggleableState.On;
                            }
                            else {
                                toggleState = ToggleableState.Indeterminate;
                            }
                        }
                        else {
                            toggleState = ToggleableState.Off;
                        }
                    }
                    Object scope = CompositionLocals.P(composerSaver);
                    Object animation = ScaffoldHelper.u;
                    boolean stateChanged = composerSaver.changed(toggleState.ordinal());
                    Object toggleSlot = composerSaver.rememberedValue();
                    // The ToggleLambda is rebuilt only when the toggle ordinal changed or the slot
                    // still holds the Defaults.defaultInstance marker.
                    if (stateChanged || toggleSlot == empty) {
                        toggleSlot = new ToggleLambda(toggleState, (byte) 26);
                        composerSaver.updateRememberedValue(toggleSlot);
                    }

                    Function1 toggleHandler = (Function1) toggleSlot;
                    Modifier toggleModifier = Layouts.b(ModifierFactory.j, false, toggleHandler);
                    // (i & 0xe) == 4 means the item was already flagged as changed; with bit 8
                    // set, h compares the item again. The non-short-circuit | runs every
                    // comparison on each pass.
                    boolean changed = composerSaver.changed(selectedState) | ((i & 0xe) == 4 || (i & 8) != 0 && composerSaver.changedInstance(item)) | composerSaver.changed(toggleState.ordinal());

                    Object clickSlot = composerSaver.rememberedValue();
                    if (changed || clickSlot == empty) {
                        clickSlot = new ItemClickLambda(item, toggleState, selectedState, (byte) 17);
                        composerSaver.updateRememberedValue(clickSlot);
                    }

                    Function0 onClick = (Function0) clickSlot;
                    // (i >> 3 & 0xe) moves the Measurer bits 16 and 32 down to 2 and 4, so i with
                    // 0x20 passes 4.
                    ScaffoldHelper.f(
                            onClick,
                            toggleModifier,
                            false,
                            Mathf.e0(1791937720, new ToggleRowLambda(toggleState, (byte) 8), composerSaver),
                            null,
                            null,
                            animation,
                            layout,
                            scope,
                            null,
                            null,
                            Mathf.e0(982575935, new ClickLambda(item, (byte) 4), composerSaver),
                            composerSaver,
                            12585984,
                            (i >> 3 & 0xe) | 0x30000,
                            29556
                    );
                } else {
                    composerSaver.skipToGroupEnd();
                }

                return unit;
            }
            case 1: {
                Set set = (Set) state;
                Function1 onToggle = (Function1) content;
                TagEntity item = (TagEntity) itemObj;
                ListItemShapes layout = (ListItemShapes) measurer;
                Composer composerSaver = (Composer) innerPadding;
                int bitmask = (Integer) index;
                item.getClass();
                layout.getClass();
                int i;

                if ((bitmask & 6) == 0) {
                    int itemBit = (bitmask & 8) == 0 ? (composerSaver.changed(item) ? 1 : 0) : (composerSaver.changedInstance(item) ? 1 : 0);
                    i = bitmask | (2 << itemBit);
                } else {
                    i = bitmask;
                }
                if ((bitmask & 0x30) == 0) {
                    int layoutBit = 0;
                    if (composerSaver.changed(layout)) {
                        layoutBit = 1;
                    }
                    i |= 16 << layoutBit;
                }
                if (composerSaver.shouldExecute((i & 0x93) != 146, i & 1)) {
                    // The checked state is membership of the item's id in the set, read fresh on
                    // every pass.
                    boolean contains = set.contains(item.id);
                    Object scope = CompositionLocals.P(composerSaver);
                    Object animation = ScaffoldHelper.u;
                    boolean handlerChanged = composerSaver.changed(onToggle);
                    boolean setChanged = composerSaver.changedInstance(set);
                    // The SetToggleLambda is rebuilt when the handler, the set or the item
                    // changed, since it captures all three.
                    boolean changed = handlerChanged | setChanged | ((i & 0xe) == 4 || (i & 8) != 0 && composerSaver.changedInstance(item));
                    Object toggleSlot = composerSaver.rememberedValue();
                    if (changed || toggleSlot == empty) {
                        SetToggleLambda setToggle = new SetToggleLambda(set, onToggle, item, (byte) 29);
                        composerSaver.updateRememberedValue(setToggle);
                        toggleSlot = setToggle;
                    }
                    // (i & 0x70) passes the Measurer bits through in place rather than shifting
                    // them.
                    ScaffoldHelper.i(
                            contains, (Function1) toggleSlot, null, false,
                            Mathf.e0(400000855, new ContainsLambda(contains, (byte) 4), composerSaver),
                            null, null, animation, layout, scope, null, null,
                            Mathf.e0(1079589296, new ClickLambda(item, (byte) 2), composerSaver),
                            composerSaver, 100687872, (i & 0x70) | 0x180000, 59116
                    );
                } else {
                    composerSaver.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                MutableState contentState = (MutableState) content;
                MutableState itemState = (MutableState) state;
                TagEntity item = (TagEntity) itemObj;
                ListItemShapes layout = (ListItemShapes) measurer;
                Composer composerSaver = (Composer) innerPadding;
                int bitmask = (Integer) index;
                item.getClass();
                layout.getClass();
                int i;
                if ((bitmask & 6) == 0) {
                    int itemBit = (bitmask & 8) == 0 ? (composerSaver.changed(item) ? 1 : 0) : (composerSaver.changedInstance(item) ? 1 : 0);
                    i = bitmask | (2 << itemBit);
                } else {
                    i = bitmask;
                }
                if ((bitmask & 0x30) == 0) {
                    int layoutBit = 0;
                    if (composerSaver.changed(layout)) {
                        layoutBit = 1;
                    }
                    i |= 16 << layoutBit;
                }
                // The default branch keeps no slot of its own; both kb2 values go straight into
                // the ItemActionLambda used as the action content.
                if (composerSaver.shouldExecute((i & 0x93) != 146, i & 1)) {
                    Object scope = CompositionLocals.P(composerSaver);
                    Object animation = ScaffoldHelper.u;
                    // i << 18 moves the Measurer bits 16 and 32 to 0x400000 and 0x800000, inside
                    // the 0x1c00000 mask.
                    ScaffoldHelper.g(
                            null, false,
                            Mathf.e0(-1017467496, new ClickLambda(item, (byte) 5), composerSaver),
                            Mathf.e0(-959485223, new ItemActionLambda(item, itemState, contentState, (byte) 22), composerSaver),
                            animation, layout, scope, null, null,
                            Mathf.e0(905658734, new ClickLambda(item, (byte) 6), composerSaver),
                            composerSaver, (i << 18 & 0x1c00000) | 0x180d80
                    );
                } else {
                    composerSaver.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
