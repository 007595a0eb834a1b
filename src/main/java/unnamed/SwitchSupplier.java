/*
 * Zero-argument supplier whose byte switchId, fixed at construction, selects the action run on the
 * single captured payload, cast per case. Actions include flagging every stored SubcomposeNodeState entry and
 * requesting node work, building values from the payload, rewriting line breaks in text with an
 * offset map, and a get-or-create map lookup. Tag 15, as used by DispatchLambda, and any other
 * unlisted tag take the default branch.
 */
package unnamed;

import android.view.inputmethod.BaseInputConnection;
import androidx.collection.MutableScatterMap;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.List;

import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelStore;
import androidx.window.core.Version;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import me.raltenor.pdfwallet.widget.WidgetConfigActivity;

public final class SwitchSupplier
        implements Function0 {
    public final byte switchId;
    public final Object payload;

    public SwitchSupplier(Object payload, byte switchId) {
        this.switchId = switchId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0: {
                SubcompositionsState subcompose = ((SubcomposeStateHolder) this.payload).a();
                ComposeLayoutNode node = subcompose.j;
                int generation = ((MutableItemVector) ((TrackedItemVector) node.o()).k).l;
                // Work happens only when the stored w differs from the node's current l; otherwise
                // the case just returns u94.a.
                if (subcompose.w != generation) {
                    MutableScatterMap entries = subcompose.o;
                    Object[] values = entries.values;
                    long[] metadata = entries.metadata;
                    // Each long holds eight one-byte control slots. Groups 0 through length minus
                    // 2 are scanned, so a metadata array shorter than 2 skips the scan.
                    int lastGroup = metadata.length - 2;
                    // Flag every occupied slot of the open-addressing map
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // A group is skipped when this mask test matches all eight bytes.
                            // Within a scanned group, a low control byte below 128 marks a value
                            // at index group*8+slot, and word >>= 8 brings the next byte down.
                            if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                // Earlier groups have 8 slots, but group == lastGroup gives 7.
                                // With group 3 and lastGroup 3, ~0 >>> 31 is 1, so 8 - 1 = 7, and
                                // the loop then ends.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    if ((0xffL & word) < 128L) {
                                        ((SubcomposeNodeState) values[(group << 3) + slot]).d = true;
                                    }
                                    word >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) break;
                            group++;
                        }
                    }
                    // With r set, ComposeLayoutNode.W runs only while N.e is false; without r, ComposeLayoutNode.Y runs only
                    // when q() is false.
                    if (node.r != null) {
                        if (!node.N.e) {
                            ComposeLayoutNode.W(node, false, 7);
                        }
                        return Unit.INSTANCE;
                    }
                    if (!node.q()) {
                        ComposeLayoutNode.Y(node, false, 7);
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }

            case 1: {
                return SnapshotStateHelpers.s((ys3) this.payload);
            }

            case 2: {
                AnnotatedTextNode element = (AnnotatedTextNode) this.payload;
                // Cases 2 and 7 share one order: clear a field, call F then E on LayoutNodeLookup.b0 of the
                // element, call NodeDrawInvalidator.H, then report TRUE.
                element.L = null;
                LayoutNodeLookup.b0(element).F();
                LayoutNodeLookup.b0(element).E();
                NodeDrawInvalidator.H(element);
                return Boolean.TRUE;
            }

            case 3: {
                AttachableModifierNode element = (AttachedValueNode) this.payload;
                if (element.w) {
                    return NodeValueReader.r(element);
                }
                return DetachedNodeValue.b;
            }

            case 4: {
                FieldMagnifierNode source = (FieldMagnifierNode) this.payload;
                long l = TextSelectionMapping.k(source.z, source.A, source.B, ((BoxedIntSize) source.D.getValue()).a);
                return new BoxedOffset(l);
            }

            case 5: {
                AndroidTextInputHost host = (AndroidTextInputHost) this.payload;
                // A new BaseInputConnection is created on every call, with its fullEditor flag
                // false.
                BaseInputConnection baseInputConnection = new BaseInputConnection(host.a, false);
                return baseInputConnection;
            }

            case 6: {
                long l = ((PackedIntPairSource) this.payload).e();
                return new BoxedIntPair(l);
            }

            case 7: {
                SimpleTextNode element = (SimpleTextNode) this.payload;
                element.H = null;
                LayoutNodeLookup.b0(element).F();
                LayoutNodeLookup.b0(element).E();
                NodeDrawInvalidator.H(element);
                return Boolean.TRUE;
            }

            case 8: {
                LazyItemPool pool = (LazyItemPool) this.payload;
                // Calls pool.b.a() once for each element by which e exceeds the list in k.c. Sizes
                // 5 and 3 give two calls; an equal or longer list gives none.
                int missing = pool.e.size() - ((List) pool.k.c).size();
                for (int i = 0; i < missing; ++i) {
                    pool.b.a();
                }
                return Unit.INSTANCE;
            }

            case 9: {
                return ((KeyedTimerHandles) this.payload).k.b();
            }

            case 10: {
                SearchBarActiveState search = (SearchBarActiveState) this.payload;
                search.W.i(!search.V);
                return Unit.INSTANCE;
            }

            case 11: {
                TransformedFieldState field = (TransformedFieldState) this.payload;
                State pending = field.e;
                TransformedFieldText value;
                TextFieldChars text;
                // Pending text wins when e is set and holds a non-null value; otherwise the text
                // comes from field.a.c().
                if (pending != null && (value = (TransformedFieldText) pending.getValue()) != null) {
                    text = value.a;
                } else {
                    text = field.a.c();
                }
                WedgeAffinity transform = field.e();
                OffsetMappingRecorder offsetMap = new OffsetMappingRecorder((byte) 2);
                StringBuilder builder = new StringBuilder();
                boolean changed = false;
                int charCount;
                // Line feeds become spaces and carriage returns become U+FEFF; offset changes are recorded
                for (int index = 0; index < text.l.length(); index += charCount) {
                    int codePoint = Character.codePointAt(text, index);
                    int replacement;
                    // Each replacement is one char, like the char it replaces, so builder offsets
                    // track the source. For example "a\nb" becomes "a b" and records range 1 to 2
                    // with length 1.
                    if (codePoint == 10) {
                        replacement = 32;
                    } else if (codePoint == 13) {
                        replacement = 65279;
                    } else {
                        replacement = codePoint;
                    }
                    charCount = Character.charCount(codePoint);
                    if (replacement != codePoint) {
                        int replacementCount = Character.charCount(replacement);
                        offsetMap.i(builder.length(), builder.length() + charCount, replacementCount);
                        changed = true;
                    }
                    builder.appendCodePoint(replacement);
                }
                String string = builder.toString();
                CharSequence charSequence = changed ? string : text;
                Object result = null;
                // Identity check: with no replacement charSequence is the original text, and the
                // case returns null rather than an unchanged copy.
                if (charSequence != text) {
                    // Selection and any composition range are remapped through offsetMap and
                    // transform so they still cover the same characters.
                    long selection = TextSelectionMapping.L(text.m, offsetMap, transform);
                    BoxedTextRange composition = null;
                    BoxedTextRange composing = text.n;
                    if (composing != null) {
                        long mapped = TextSelectionMapping.L(composing.a, offsetMap, transform);
                        composition = new BoxedTextRange(mapped);
                    }
                    TextFieldChars ev32 = new TextFieldChars(charSequence, selection, composition, null, null, null, 120);
                    result = new TransformedFieldText(ev32, offsetMap);
                }
                return result;
            }

            case 12: {
                ((ChangeSignalHolder) this.payload).h.setValue(Unit.INSTANCE);
                return Unit.INSTANCE;
            }

            case 13: {
                Version id = (Version) this.payload;
                // Packs three ints into one number with j above bit 64, k in bits 32 to 63 and l
                // below. For example, j 1, k 2 and l 3 give 2^64 + 2*2^32 + 3.
                return BigInteger.valueOf(id.getMajor()).shiftLeft(32).or(BigInteger.valueOf(id.getMinor())).shiftLeft(32)
                        .or(BigInteger.valueOf(id.getPatch()));
            }

            case 14: {
                KeyedViewModelStoreOwner owner = (KeyedViewModelStoreOwner) this.payload;
                ViewModelStoresByKey store = owner.a;
                if (store != null) {
                    Long key = owner.b;
                    LinkedHashMap map = store.a;
                    Object entry = map.get(key);
                    // The first call for a key stores a new qd4, and later calls with the same b
                    // return that object. Without a store, each call returns a fresh qd4 that is
                    // not kept.
                    if (entry == null) {
                        entry = new ViewModelStore();
                        map.put(key, entry);
                    }
                    return (ViewModelStore) entry;
                }
                return new ViewModelStore();
            }

            default: {
                WidgetConfigActivity widgetConfigActivity = (WidgetConfigActivity) this.payload;
                // The payload must be a WidgetConfigActivity; a new WidgetUnlockCoroutine is launched on its
                // lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(widgetConfigActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WidgetUnlockCoroutine(widgetConfigActivity, null, (byte) 27));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
