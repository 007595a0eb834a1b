/*
 * Reacts to values delivered for a biometric prompt: the byte given at construction picks one
 * branch of n, which reads the value as a ws result, an is error, a help text or a Boolean flag.
 * Each branch drives the fragment's display and callbacks, and reads and writes view-model state
 * reached through fragment.h0. After acting, a branch passes null or Boolean.FALSE to at.h with
 * one of the view model's ka2 fields (s, t, v, x or z), creating that field first if it is still
 * null. A null result, error or help text, or a flag that is false, returns without any effect.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.util.concurrent.Executor;

public final class BiometricResultHandler implements wf2 {
    /**
     * Picks the branch of n: 0 handles a result, 1 an error, 2 a help text, and 3, 4, 5 and every
     * other value handle Boolean flags.
     */
    public final byte type;
    public final rs fragment;

    public BiometricResultHandler(rs fragment, byte b) {
        this.type = b;
        this.fragment = fragment;
    }

    @Override
    public final void n(Object value) {
        byte b = this.type;
        // Stays 0 unless the error branch chooses the 2000 ms delay.
        int dismissDelay = 0;
        String text = null;
        rs fragment = this.fragment;
        switch (b) {
            // Branch 0 hands a non-null result to fragment.Q, then passes view-model field s to
            // at.h with null.
            case 0: {
                ws result = (ws) value;
                if (result != null) {
                    fragment.Q(result);
                    at viewModel = fragment.h0;
                    ka2 liveData = viewModel.s;
                    if (liveData == null) {
                        liveData = new ka2();
                        viewModel.s = liveData;
                    }
                    at.h(liveData, null);
                    return;
                }
                return;
            }
            case 1: {
                is error = (is) value;
                if (error != null) {
                    int errorCode = error.a;
                    CharSequence message = error.b;
                    Context context = fragment.f();
                    // Normalises the code: codes in the first group pass through unchanged, 6, 16,
                    // 17, 19 and any unlisted code become 8, and 18 and 21 become 1. For example,
                    // 16 becomes 8, 42 becomes 8 and 21 becomes 1, so later checks only ever see
                    // kept codes.
                    switch (errorCode) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 20:
                        case 22:
                            break;
                        case 6:
                        case 16:
                        case 17:
                        case 19:
                        default:
                            errorCode = 8;
                            break;
                        case 18:
                        case 21:
                            errorCode = 1;
                            break;
                    }
                    // Below API 29, codes 7 and 9 take a separate path when KeyguardManager
                    // reports a secure device and ComposeUiHelpers.P accepts view-model field r:
                    // fragment.N runs and no error text is shown. A null KeyguardManager counts as
                    // not secure.
                    if (Build.VERSION.SDK_INT < 29 && (errorCode == 7 || errorCode == 9) && context != null) {
                        KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
                        if ((keyguardManager != null ? keyguardManager.isDeviceSecure() : false) && ComposeUiHelpers.P(fragment.h0.r)) {
                            fragment.N();
                            at viewModel = fragment.h0;
                            ka2 liveData = viewModel.t;
                            if (liveData == null) {
                                liveData = new ka2();
                                viewModel.t = liveData;
                            }
                            at.h(liveData, null);
                            return;
                        }
                    }
                    // When fragment.M() is false, the message goes straight to O. A missing
                    // message becomes the fragment.m string followed by a space and the code, so
                    // code 8 ends in " 8".
                    if (!fragment.M()) {
                        if (message == null) {
                            message = fragment.m(2131689550) + " " + errorCode;
                        }
                        fragment.O(message);
                    } else {
                        // Otherwise a missing message comes from g00.s for the normalised code.
                        if (message == null) {
                            message = g00.s(fragment.f(), errorCode);
                        }
                        at viewModel = fragment.h0;
                        // Code 5 calls P only when view-model byte k is 0 or 3, then calls J. It
                        // passes t to at.h and returns before y is set.
                        if (errorCode == 5) {
                            byte mode = viewModel.k;
                            if (mode == 0 || mode == 3) {
                                fragment.P(message);
                            }
                            fragment.J();
                            at cancelViewModel = fragment.h0;
                            ka2 cancelLiveData = cancelViewModel.t;
                            if (cancelLiveData == null) {
                                cancelLiveData = new ka2();
                                cancelViewModel.t = cancelLiveData;
                            }
                            at.h(cancelLiveData, null);
                            return;
                        }
                        // If y is already true from an earlier error, the message goes to O.
                        // Otherwise R receives it, and a ks task built from the code, fragment and
                        // message is posted on handler i0 after dismissDelay, which is 0 or 2000
                        // ms.
                        if (viewModel.y) {
                            fragment.O(message);
                        } else {
                            fragment.R(message);
                            Handler handler = fragment.i0;
                            ks dismissTask = new ks((byte) 0, errorCode, fragment, message);
                            Context dialogContext = fragment.f();
                            // The dialog is dismissed at once only where hy.Y reports it for this context.
                            if (dialogContext == null || !hy.Y(dialogContext)) {
                                dismissDelay = 2000;
                            }
                            handler.postDelayed(dismissTask, dismissDelay);
                        }
                        // Set on both paths, so any later error here takes the direct O route.
                        fragment.h0.y = true;
                    }
                    at errorViewModel = fragment.h0;
                    ka2 errorLiveData = errorViewModel.t;
                    if (errorLiveData == null) {
                        errorLiveData = new ka2();
                        errorViewModel.t = errorLiveData;
                    }
                    at.h(errorLiveData, null);
                    return;
                }
                return;
            }
            // Branch 2 passes help text to R only when fragment.M() is true, but it passes field t
            // to at.h either way.
            case 2: {
                CharSequence help = (CharSequence) value;
                if (help != null) {
                    if (fragment.M()) {
                        fragment.R(help);
                    }
                    at viewModel = fragment.h0;
                    ka2 liveData = viewModel.t;
                    if (liveData == null) {
                        liveData = new ka2();
                        viewModel.t = liveData;
                    }
                    at.h(liveData, null);
                    return;
                }
                return;
            }
            case 3: {
                // The remaining branches unbox value, so it must be a non-null Boolean; a null
                // throws NullPointerException.
                if (((Boolean) value).booleanValue()) {
                    if (fragment.M()) {
                        fragment.R(fragment.m(2131689602));
                    }
                    at viewModel = fragment.h0;
                    // The js failure task is dispatched only when view-model flag m is true. It
                    // runs on executor b, or on a new ps when b is null. Either way, v is then
                    // passed with Boolean.FALSE.
                    if (!viewModel.m) {
                        Log.w("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.");
                    } else {
                        Executor executor = viewModel.b;
                        if (executor == null) {
                            executor = new ps((byte) 1);
                        }
                        executor.execute(new js(fragment, (byte) 1));
                    }
                    at failureViewModel = fragment.h0;
                    ka2 liveData = failureViewModel.v;
                    if (liveData == null) {
                        liveData = new ka2();
                        failureViewModel.v = liveData;
                    }
                    at.h(liveData, Boolean.FALSE);
                    return;
                }
                return;
            }
            case 4: {
                if (((Boolean) value).booleanValue()) {
                    if (fragment.L()) {
                        fragment.N();
                    } else {
                        at viewModel = fragment.h0;
                        // O shows view-model title j if it is set, an empty string if j is null
                        // and d is non-null, and otherwise the fragment.m string.
                        String title = viewModel.j;
                        if (title != null) {
                            text = title;
                        } else if (viewModel.d != null) {
                            text = "";
                        }
                        fragment.O(text == null ? fragment.m(2131689550) : text);
                        fragment.I(2);
                    }
                    // Runs on both the L() and the non-L() path.
                    fragment.h0.f(false);
                    return;
                }
                return;
            }
            case 5: {
                if (((Boolean) value).booleanValue()) {
                    // Branch 5 shows a fixed string, calls I(4) and passes FALSE with field x.
                    fragment.O(fragment.m(2131689545));
                    fragment.I(4);
                    at viewModel = fragment.h0;
                    ka2 liveData = viewModel.x;
                    if (liveData == null) {
                        liveData = new ka2();
                        viewModel.x = liveData;
                    }
                    at.h(liveData, Boolean.FALSE);
                    return;
                }
                return;
            }
            default: {
                // Any other type byte calls I(1), then J, and passes FALSE with field z.
                if (((Boolean) value).booleanValue()) {
                    fragment.I(1);
                    fragment.J();
                    at viewModel = fragment.h0;
                    ka2 liveData = viewModel.z;
                    if (liveData == null) {
                        liveData = new ka2();
                        viewModel.z = liveData;
                    }
                    at.h(liveData, Boolean.FALSE);
                    return;
                }
                return;
            }
        }
    }
}
