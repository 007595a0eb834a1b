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

import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.IntentCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ActivityContent;
import unnamed.BaseActivity;
import unnamed.Callback;
import unnamed.CertificateState;
import unnamed.IdleTracker;
import unnamed.ObserveStateAction;
import unnamed.OpenDocumentAction;
import unnamed.PreviewViewModel;
import unnamed.ViewModelFactory;

public final class MainActivity extends BaseActivity {

    /**
     * Built once in the constructor. getViewModel casts this holder's getValue() to
     * PreviewViewModel, so all access should go through that method.
     */
    public final ViewModelLazy viewModel;

    public MainActivity() {
        // Three ViewModelFactory instances differ only in their byte tag. Tag 0 is passed in the
        // third argument position, after tag 1.
        ViewModelFactory factoryProducer = new ViewModelFactory(this, (byte) 0);
        viewModel = new ViewModelLazy(
                JvmClassMappingKt.getKotlinClass(PreviewViewModel.class),
                new ViewModelFactory(this, (byte) 1),
                factoryProducer,
                new ViewModelFactory(this, (byte) 2)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The splash screen is installed with a Callback before edge-to-edge and super.onCreate run.
        SplashScreen splashHelper = SplashScreen.installSplashScreen(this);
        splashHelper.setKeepOnScreenCondition(new Callback(this));

        EdgeToEdge.enable(this);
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

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveStateAction(this, null, (byte) 1));

        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-825748274, true, new ActivityContent(this, (byte) 22)));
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
     * Otherwise SEND, SEND_MULTIPLE and VIEW may replace uris, which starts empty, and only
     * content-scheme entries reach enqueueUris.
     */
    public final void handleIntent(Intent intent) {
        // Intents replayed from the recents list are not handled again
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) return;
        String intentDocumentId = intent.getStringExtra("documentId");

        // Both the custom action and a non-null documentId are required. The action alone falls
        // through to the switch, matches no case and leaves uris unchanged.
        if (Intrinsics.areEqual(intent.getAction(), "me.example.pdfwallet.OPEN_DOCUMENT") && intentDocumentId != null) {
            PreviewViewModel vm = getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenDocumentAction(intentDocumentId, vm, null, (byte) 5));
            return;
        }

        String action = intent.getAction();
        Iterable<Uri> uris = CollectionsKt.emptyList();
        if (action != null) {
            switch (action) {
                case Intent.ACTION_SEND -> {
                    Object parcelabl;
                    // From API 34 the stream is read through IntentCompat. Before that, the untyped
                    // getParcelableExtra is used, and any value that is not a Uri is dropped so
                    // the cast below cannot fail.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        parcelabl = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri.class);
                    } else {
                        parcelabl = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                        if (!Uri.class.isInstance(parcelabl)) {
                            parcelabl = null;
                        }
                    }
                    // The EXTRA_STREAM uri and getData() are both candidates. For example, a
                    // content stream plus a file: data URI leaves only the stream in contentUris.
                    // Only the first of the list is then kept.
                    List candidates = ArraysKt.filterNotNull(new Uri[]{(Uri) parcelabl, intent.getData()});
                    ArrayList<Uri> contentUris = new ArrayList<>();
                    for (int i = 0; i < candidates.size(); i++) {
                        Uri candidate = (Uri) candidates.get(i);
                        if (Intrinsics.areEqual(candidate.getScheme(), "content")) {
                            contentUris.add(candidate);
                        }
                    }
                    uris = CollectionsKt.take(contentUris, 1);
                }
                case Intent.ACTION_SEND_MULTIPLE -> {
                    Iterable<Uri> list;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        list = IntentCompat.getParcelableArrayListExtra(intent, Intent.EXTRA_STREAM, Uri.class);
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
                        uris = CollectionsKt.listOf(data);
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
            if (Intrinsics.areEqual(uri.getScheme(), "content")) {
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
