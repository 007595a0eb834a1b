/*
 * Zero-argument supplier whose byte switchId, fixed at construction, selects the action run on the
 * single captured payload, cast per case. Actions include flagging every stored bs1 entry and
 * requesting node work, building values from the payload, rewriting line breaks in text with an
 * offset map, and a get-or-create map lookup. Tag 15, as used by DispatchLambda, and any other
 * unlisted tag take the default branch.
 */
package unnamed;

import android.view.inputmethod.BaseInputConnection;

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
                js1 subcompose = ((sp3) this.payload).a();
                vr1 node = subcompose.j;
                int generation = ((pb2) ((sa2) node.o()).k).l;
                // Work happens only when the stored w differs from the node's current l; otherwise
                // the case just returns u94.a.
                if (subcompose.w != generation) {
                    eb2 entries = subcompose.o;
                    Object[] values = entries.c;
                    long[] metadata = entries.a;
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
                                        ((bs1) values[(group << 3) + slot]).d = true;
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
                    // With r set, vr1.W runs only while N.e is false; without r, vr1.Y runs only
                    // when q() is false.
                    if (node.r != null) {
                        if (!node.N.e) {
                            vr1.W(node, false, 7);
                        }
                        return Unit.INSTANCE;
                    }
                    if (!node.q()) {
                        vr1.Y(node, false, 7);
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }

            case 1: {
                return on2.s((ys3) this.payload);
            }

            case 2: {
                xt3 element = (xt3) this.payload;
                // Cases 2 and 7 share one order: clear a field, call F then E on oz.b0 of the
                // element, call hy.H, then report TRUE.
                element.L = null;
                oz.b0(element).F();
                oz.b0(element).E();
                hy.H(element);
                return Boolean.TRUE;
            }

            case 3: {
                f82 element = (xu3) this.payload;
                if (element.w) {
                    return jn2.r(element);
                }
                return du3.b;
            }

            case 4: {
                fx3 source = (fx3) this.payload;
                long l = qn2.k(source.z, source.A, source.B, ((xm1) source.D.getValue()).a);
                return new ag2(l);
            }

            case 5: {
                oz3 host = (oz3) this.payload;
                // A new BaseInputConnection is created on every call, with its fullEditor flag
                // false.
                BaseInputConnection baseInputConnection = new BaseInputConnection(host.a, false);
                return baseInputConnection;
            }

            case 6: {
                long l = ((sm1) this.payload).e();
                return new nm1(l);
            }

            case 7: {
                p04 element = (p04) this.payload;
                element.H = null;
                oz.b0(element).F();
                oz.b0(element).E();
                hy.H(element);
                return Boolean.TRUE;
            }

            case 8: {
                f24 pool = (f24) this.payload;
                // Calls pool.b.a() once for each element by which e exceeds the list in k.c. Sizes
                // 5 and 3 give two calls; an equal or longer list gives none.
                int missing = pool.e.size() - ((List) pool.k.c).size();
                for (int i = 0; i < missing; ++i) {
                    pool.b.a();
                }
                return Unit.INSTANCE;
            }

            case 9: {
                return ((j24) this.payload).k.b();
            }

            case 10: {
                q44 search = (q44) this.payload;
                search.W.i(!search.V);
                return Unit.INSTANCE;
            }

            case 11: {
                s64 field = (s64) this.payload;
                State pending = field.e;
                q64 value;
                ev3 text;
                // Pending text wins when e is set and holds a non-null value; otherwise the text
                // comes from field.a.c().
                if (pending != null && (value = (q64) pending.getValue()) != null) {
                    text = value.a;
                } else {
                    text = field.a.c();
                }
                rd3 transform = field.e();
                zm1 offsetMap = new zm1((byte) 2);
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
                    long selection = qn2.L(text.m, offsetMap, transform);
                    h04 composition = null;
                    h04 composing = text.n;
                    if (composing != null) {
                        long mapped = qn2.L(composing.a, offsetMap, transform);
                        composition = new h04(mapped);
                    }
                    ev3 ev32 = new ev3(charSequence, selection, composition, null, null, null, 120);
                    result = new q64(ev32, offsetMap);
                }
                return result;
            }

            case 12: {
                ((gb4) this.payload).h.setValue(Unit.INSTANCE);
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
                rd4 owner = (rd4) this.payload;
                jd4 store = owner.a;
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
                // The payload must be a WidgetConfigActivity; a new qm is launched on its
                // lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(widgetConfigActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new qm(widgetConfigActivity, null, (byte) 27));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
