/*
 * Implements a one-argument function whose byte tag, fixed at construction, selects one of 29
 * cases or the fallback. Many cases ignore the argument and return u94.a or a constant. Others
 * cast the argument to the type that case expects and then copy a CertificateState, parse a
 * slash-separated string, notify listeners or call helpers. Every throwable from a case passes
 * through one catch and is rethrown unchanged, including a ClassCastException from a mismatched
 * argument or a checked exception.
 */
package unnamed;

import java.io.File;
import java.util.List;

// Single-argument function; the kind tag picks the behaviour.
public final class DispatchFunction implements uc1 {
    /**
     * Read on every call and never reassigned, so one instance always takes the same branch; tags
     * above 28 or below 0 go to the default case.
     */
    public final byte kind;

    public DispatchFunction(byte tag) {
        this.kind = tag;
    }

    @Override
    public final Object i(Object arg) {
        try {
            switch (kind) {
                case 0: return n4.j(arg);
                case 1: {
                    return u94.a;
                }

                case 2: {
                    CertificateState certificateState = (CertificateState) arg;
                    boolean bl = certificateState.d;
                    // Copies the state with d inverted, so d true gives a copy with d false. The
                    // other fields kept depend on CertificateState.a and the final int argument,
                    // which differs between cases 2, 6 and 7.
                    CertificateState it = CertificateState.a(certificateState, false, null, null, !bl, false, null, false, false, false, false, false, false, false, false, null, false, false, false, null, null, null, false, null, 16777207);
                    return it;
                }
                case 3: {
                    String string = (String) arg;
                    List list = wo3.n0(string, new char[]{'/'}, 2);
                    // Only an exact two-part result is accepted; any other size makes this case
                    // return null instead of an oq0.
                    if (list.size() != 2) {
                        list = null;
                    }
                    if (list != null) {
                        String type = (String) list.get(0);
                        String one = (String) list.get(1);
                        // Anything nq0.valueOf throws for the first part is rethrown by the catch
                        // below, not turned into null.
                        return new oq0(nq0.valueOf(type), one);
                    }
                    return null;
                }

                case 4: {
                    return new qf1(oz.f(kt1.b));
                }

                case 5: {
                    return new la0(o11.e(0f, ui0.O(400, 6, null)), o11.g(ui0.O(400, 6, null), 2));
                }

                case 6: {
                    CertificateState certificateState = (CertificateState) arg;
                    return CertificateState.a(certificateState, false, null, null, false, false, null, false, false, false, false, false, false, false, false, null, false, false, false, null, null, null, false, null, 16252927);
                }

                case 7: {
                    CertificateState certificateState = (CertificateState) arg;
                    // The new viewMode is LIST when the current one is GRID and GRID otherwise,
                    // null included, so repeated calls alternate between the two.
                    return CertificateState.a(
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
                    return u94.a;
                }

                case 9: {
                    return Boolean.TRUE;
                }
                case 10: {
                    return u94.a;
                }
                case 11: {
                    return Boolean.FALSE;
                }
                case 12: {
                    File file = (File) arg;
                    // getCanonicalFile can throw IOException, which reaches the caller unchecked
                    // through the catch below, and in that case no ej3 is built.
                    String absolutePath = file.getCanonicalFile().getAbsolutePath();
                    return new ej3();
                }

                case 13: {
                    return u94.a;
                }

                case 14: {
                    // Cases 14, 24 and 25 all cast the argument to ie3 and call ge3.l; only this
                    // one passes 0, and the other two pass 1.
                    ge3.l((ie3) arg, 0);
                    return u94.a;
                }

                case 15: {
                    return (Long) 80L;
                }

                case 16: return arg;

                case 17: {
                    return u94.a;
                }
                case 18: {
                    return u94.a;
                }

                case 19: {
                    return u94.a;
                }

                case 20: {
                    return u94.a;
                }

                case 21: {
                    return ((e91) arg).f1();
                }
                case 22: {
                    // Passes the argument to every registered listener while holding the lock
                    synchronized (kl3.c) {
                        // The size is read once before the loop, so entries a listener appends
                        // during it are not called in this pass.
                        List listeners = kl3.i;
                        int size = listeners.size();
                        for (int index = 0; index < size; index++) {
                            ((uc1) listeners.get(index)).i(arg);
                        }
                    }
                    return u94.a;
                }

                case 23: {
                    return true;
                }

                case 24: {
                    ge3.l((ie3) arg, 1);
                    return u94.a;
                }

                case 25: {
                    ge3.l((ie3) arg, 1);
                    return u94.a;
                }

                case 26: {
                    return u94.a;
                }
                case 27: {
                    ((dv3) arg).f(null);
                    return u94.a;
                }

                case 28: {
                    // A null argument yields u94.a without calling dp3.c; any other value calls it
                    // and returns null instead.
                    if (arg == null) {
                        return u94.a;
                    }
                    dp3.c();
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
