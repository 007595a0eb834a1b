/*
 * Runs the main screen. It sets up a helper that is configured before the base activity is
 * created, turns incoming intents into document requests for the PreviewViewModel, and feeds the
 * view model's dispatcherHolder with foreground state and touch times. handleIntent runs on a
 * fresh launch and on every onNewIntent, but not after the activity is recreated from saved state.
 * Idle tracking depends on onStart, onStop and onUserInteraction all reaching the same tracker.
 * applyWindowFlags maps a CertificateState onto the secure window flag and the show-when-locked
 * setting.
 */
package me.raltenor.pdfwallet;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.WindowManager;

import java.util.ArrayList;

import unnamed.ActivityContent;
import unnamed.BaseActivity;
import unnamed.Callback;
import unnamed.CertificateState;
import unnamed.IdleTracker;
import unnamed.ObserveStateAction;
import unnamed.OpenDocumentAction;
import unnamed.PreviewViewModel;
import unnamed.ViewModelFactory;
import unnamed.dm;
import unnamed.fi;
import unnamed.fr1;
import unnamed.g40;
import unnamed.h8;
import unnamed.m60;
import unnamed.oz;
import unnamed.r01;
import unnamed.r60;
import unnamed.u2;
import unnamed.wn1;
import unnamed.x42;
import unnamed.y13;
import unnamed.ym3;
import unnamed.yy;

public final class MainActivity extends BaseActivity {

    /**
     * Built once in the constructor. getViewModel casts this holder's getValue() to
     * PreviewViewModel, so all access should go through that method.
     */
    public final fr1 viewModel;

    public MainActivity() {
        // Three ViewModelFactory instances differ only in their byte tag. Tag 0 is passed in the
        // third argument position, after tag 1.
        ViewModelFactory factoryProducer = new ViewModelFactory(this, (byte) 0);
        viewModel = new fr1(
                y13.a(PreviewViewModel.class),
                new ViewModelFactory(this, (byte) 1),
                factoryProducer,
                new ViewModelFactory(this, (byte) 2)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android 12 (S) and later use ym3, and older releases use fi. Both are set up with h()
        // and a Callback before oz.C and super.onCreate run.
        fi splashHelper = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new ym3(this)
                : new fi(this);
        splashHelper.h();
        splashHelper.m(new Callback(this));

        oz.C(this);
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // setHideOverlayWindows exists only from API 31, hence the guard. It asks the system
            // to hide non-system overlay windows while this activity is shown.
            getWindow().setHideOverlayWindows(true);
        }

        // A null bundle means a fresh start. After recreation the same intent was already handled,
        // and the view model outlives the activity, so handling it again would enqueue the same
        // URIs a second time.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // getClass() throws NullPointerException if getIntent returned null, before
            // handleIntent touches it.
            intent.getClass();
            handleIntent(intent);
        }

        h8.w(3, null, oz.K(this), new ObserveStateAction(this, null, (byte) 1));

        m60.a(this, new r60(-825748274, true, new ActivityContent(this, (byte) 22)));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        getViewModel().dispatcherHolder.setForeground(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A configuration change such as rotation stops and restarts the activity. Skipping the
        // false call here keeps the tracker from seeing a brief trip to the background.
        if (!isChangingConfigurations()) {
            getViewModel().dispatcherHolder.setForeground(false);
        }
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        IdleTracker tracker = getViewModel().dispatcherHolder;
        // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes, so idle
        // spans measured from it stay correct. refresh is called after the timestamp is stored.
        tracker.lastInteractionTime = SystemClock.elapsedRealtime();
        tracker.refresh();
    }

    /**
     * When isScreenSecure() is true, FLAG_SECURE blocks screenshots and hides the recents preview.
     * Otherwise the flag is cleared, so switching certificates never leaves it set.
     * setShowWhenLocked exists only from API 27.
     */
    public final void applyWindowFlags(CertificateState certificateState) {
        if (certificateState.isScreenSecure()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(certificateState.showWhenLocked);
        }
    }

    public final PreviewViewModel getViewModel() {
        return (PreviewViewModel) viewModel.getValue();
    }

    /**
     * The custom OPEN_DOCUMENT action with a documentId extra takes priority and returns early.
     * Otherwise SEND, SEND_MULTIPLE and VIEW may replace uris, which starts as r01.j, and only
     * content-scheme entries reach enqueueUris.
     */
    public final void handleIntent(Intent intent) {
        // Intents replayed from the recents list are not handled again
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) return;
        String intentDocumentId = intent.getStringExtra("documentId");

        // Both the custom action and a non-null documentId are required. The action alone falls
        // through to the switch, matches no case and leaves uris unchanged.
        if (wn1.B(intent.getAction(), "me.example.pdfwallet.OPEN_DOCUMENT") && intentDocumentId != null) {
            PreviewViewModel vm = getViewModel();
            h8.w(3, null, x42.Y(vm), new OpenDocumentAction(intentDocumentId, vm, null, (byte) 5));
            return;
        }

        String action = intent.getAction();
        Iterable<Uri> uris = r01.j;
        if (action != null) {
            switch (action) {
                case Intent.ACTION_SEND -> {
                    Object parcelabl;
                    // From API 34 the stream is read through u2.g. Before that, the untyped
                    // getParcelableExtra is used, and any value that is not a Uri is dropped so
                    // the cast below cannot fail.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        parcelabl = u2.g(intent);
                    } else {
                        parcelabl = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                        if (!Uri.class.isInstance(parcelabl)) {
                            parcelabl = null;
                        }
                    }
                    // The EXTRA_STREAM uri and getData() are both candidates. For example, a
                    // content stream plus a file: data URI leaves only the stream in contentUris.
                    // The list is then passed to g40.N0 with 1.
                    ArrayList candidates = dm.c0(new Uri[]{(Uri) parcelabl, intent.getData()});
                    ArrayList<Uri> contentUris = new ArrayList<>();
                    for (int i = 0; i < candidates.size(); i++) {
                        Uri candidate = (Uri) candidates.get(i);
                        if (wn1.B(candidate.getScheme(), "content")) {
                            contentUris.add(candidate);
                        }
                    }
                    uris = g40.N0(contentUris, 1);
                }
                case Intent.ACTION_SEND_MULTIPLE -> {
                    Iterable<Uri> list;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        list = u2.f(intent);
                    } else {
                        // Before API 34 the deprecated untyped getter is used. A missing extra
                        // leaves uris at its initial value.
                        list = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                    }
                    if (list != null) {
                        uris = list;
                    }
                }
                case Intent.ACTION_VIEW -> {
                    Uri data = intent.getData();
                    if (data != null) {
                        uris = yy.Q(data);
                    }
                }
                default -> {
                }
            }
        }

        // Every branch is filtered to the content scheme again here. For example, three shared
        // URIs where one is file: leave two to enqueue.
        ArrayList<Uri> files = new ArrayList<>();
        for (Uri uri : uris) {
            if (wn1.B(uri.getScheme(), "content")) {
                files.add(uri);
            }
        }
        // An empty result skips enqueueUris entirely, so the view model is never called with an
        // empty list.
        ArrayList<Uri> uriList = files.isEmpty() ? null : files;
        if (uriList != null) {
            getViewModel().enqueueUris(uriList);
        }
    }

    public static final boolean $assertionsOff;

    static {
        $assertionsOff = false;
    }
}
