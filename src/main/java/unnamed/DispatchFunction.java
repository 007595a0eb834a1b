/*
 * Implements a one-argument function whose byte tag, fixed at construction, selects one of 29
 * cases or the fallback. Many cases ignore the argument and return Unit or a constant. Others
 * cast the argument to the type that case expects and then copy a CertificateState, parse a
 * slash-separated string, notify listeners or call helpers. Every throwable from a case passes
 * through one catch and is rethrown unchanged, including a ClassCastException from a mismatched
 * argument or a checked exception.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.datastore.core.SingleProcessCoordinator;
import androidx.navigation3.runtime.NavEntryKt;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

// Single-argument function; the kind tag picks the behaviour.
public final class DispatchFunction implements Function1 {
    /**
     * Read on every call and never reassigned, so one instance always takes the same branch; tags
     * above 28 or below 0 go to the default case.
     */
    public final byte kind;

    public DispatchFunction(byte tag) {
        this.kind = tag;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (kind) {
                case 0: return NavEntryKt.defaultContentKey(arg);
                case 1: {
                    return Unit.INSTANCE;
                }

                case 2: {
                    CertificateState certificateState = (CertificateState) arg;
                    boolean bl = certificateState.halfSizeBarcodes;
                    // Copies the state with halfSizeBarcodes inverted. The other fields kept
                    // depend on CertificateState.copy and the final int argument,
                    // which differs between cases 2, 6 and 7.
                    CertificateState it = CertificateState.copy(certificateState, false, null, null, !bl, false, null, false, false, false, false, false, false, false, false, null, false, false, false, null, null, null, false, null, 16777207);
                    return it;
                }
                case 3: {
                    String string = (String) arg;
                    List list = StringsKt.split(string, new char[]{'/'}, false, 2);
                    // Only an exact two-part result is accepted; any other size makes this case
                    // return null instead of an TypeValuePair.
                    if (list.size() != 2) {
                        list = null;
                    }
                    if (list != null) {
                        String type = (String) list.get(0);
                        String one = (String) list.get(1);
                        // Anything nq0.valueOf throws for the first part is rethrown by the catch
                        // below, not turned into null.
                        return new TypeValuePair(nq0.valueOf(type), one);
                    }
                    return null;
                }

                case 4: {
                    return new qf1(kt1.f(kt1.b));
                }

                case 5: {
                    return AnimatedContentKt.togetherWith(EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(400, 0, EasingKt.getFastOutSlowInEasing()), 0f), EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(400, 0, EasingKt.getFastOutSlowInEasing()), 0f));
                }

                case 6: {
                    CertificateState certificateState = (CertificateState) arg;
                    return CertificateState.copy(certificateState, false, null, null, false, false, null, false, false, false, false, false, false, false, false, null, false, false, false, null, null, null, false, null, 16252927);
                }

                case 7: {
                    CertificateState certificateState = (CertificateState) arg;
                    // The new viewMode is LIST when the current one is GRID and GRID otherwise,
                    // null included, so repeated calls alternate between the two.
                    return CertificateState.copy(
                            certificateState,
                            false,
                            null,
                            null,
                            false,
                            false,
                            null,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            null,
                            false,
                            false,
                            false,
                            null,
                            null,
                            certificateState.viewMode == ViewMode.GRID ? ViewMode.LIST : ViewMode.GRID, // ← only change
                            false,
                            null,
                            14680063
                    );
                }

                case 8: {
                    return Unit.INSTANCE;
                }

                case 9: {
                    return Boolean.TRUE;
                }
                case 10: {
                    return Unit.INSTANCE;
                }
                case 11: {
                    return Boolean.FALSE;
                }
                case 12: {
                    File file = (File) arg;
                    // getCanonicalFile can throw IOException, which reaches the caller unchecked
                    // through the catch below, and in that case no coordinator is built.
                    String absolutePath = file.getCanonicalFile().getAbsolutePath();
                    return new SingleProcessCoordinator(absolutePath);
                }

                case 13: {
                    return Unit.INSTANCE;
                }

                case 14: {
                    // Cases 14, 24 and 25 all set the semantics role; only this one passes 0
                    // (Button), and the other two pass 1 (Checkbox).
                    DbOps.putType((SemanticsPropertyReceiver) arg, 0);
                    return Unit.INSTANCE;
                }

                case 15: {
                    return (Long) 80L;
                }

                case 16: return arg;

                case 17: {
                    return Unit.INSTANCE;
                }
                case 18: {
                    return Unit.INSTANCE;
                }

                case 19: {
                    return Unit.INSTANCE;
                }

                case 20: {
                    return Unit.INSTANCE;
                }

                case 21: {
                    return ((e91) arg).f1();
                }
                case 22: {
                    // Passes the argument to every registered listener while holding the lock
                    synchronized (GlobalSnapshotState.c) {
                        // The size is read once before the loop, so entries a listener appends
                        // during it are not called in this pass.
                        List listeners = GlobalSnapshotState.i;
                        int size = listeners.size();
                        for (int index = 0; index < size; index++) {
                            ((Function1) listeners.get(index)).invoke(arg);
                        }
                    }
                    return Unit.INSTANCE;
                }

                case 23: {
                    return true;
                }

                case 24: {
                    DbOps.putType((SemanticsPropertyReceiver) arg, 1);
                    return Unit.INSTANCE;
                }

                case 25: {
                    DbOps.putType((SemanticsPropertyReceiver) arg, 1);
                    return Unit.INSTANCE;
                }

                case 26: {
                    return Unit.INSTANCE;
                }
                case 27: {
                    ((dv3) arg).f(null);
                    return Unit.INSTANCE;
                }

                case 28: {
                    // A null argument yields Unit without calling CastThrowHelper.c; any other value calls it
                    // and returns null instead.
                    if (arg == null) {
                        return Unit.INSTANCE;
                    }
                    CastThrowHelper.c();
                    return null;
                }

                default:
                    // Expects a Character and answers whether it is '-'; a null argument fails on
                    // unboxing and that error is rethrown by the catch.
                    return ((Character) arg).charValue() == '-';
            }
        } catch (Throwable thrown) {
            // Checked exceptions are not wrapped, so callers see the original type even though i
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from the canonical path lookup) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
