/*
 * MainActivity's content (kind 22): once the settings and the barcode reader's state are known,
 * the app's theme around the document screen; while the app is locked the lock screen covers it
 * and its dialogs stay hidden.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import me.raltenor.pdfwallet.MainActivity;

/**
 * target is cast to MainActivity on every call, so this instance only works when built around that
 * activity; kind is stored beside it.
 */
public final class ActivityContent implements Function2<Composer, Integer, Unit> {
    public final Object target;
    public final byte kind;

    public ActivityContent(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // These are Compose's changed bits: low bits equal to 2 mean the caller saw nothing
        // change, and when the composer also allows skipping, the body is skipped and the previous
        // output kept.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MainActivity activity = (MainActivity) target;
        PreviewViewModel viewModel = activity.getViewModel();
        // Both flows are read through the StateFlow overload of collectAsState, so the first
        // composition already sees their current values and each later value recomposes this body.
        Pair combined = (Pair) SnapshotStateKt.collectAsState(viewModel.getCombinedState(), null, composer, 0, 1).getValue();
        // The value is unboxed straight to boolean, so the locked flow must never hold null.
        boolean locked = (Boolean) SnapshotStateKt.collectAsState(viewModel.dispatcherHolder.getLocked(), null, composer, 0, 1).getValue();
        // The splash screen stays up until both are known.
        if (combined == null) {
            composer.startReplaceGroup(-1412707421);
            composer.endReplaceGroup();
            return Unit.INSTANCE;
        }
        composer.startReplaceGroup(-1412707180);
        CertificateState settings = (CertificateState) combined.getFirst();
        DocumentState state = new DocumentState(locked);
        // Anything but Boolean.TRUE in the pair's second slot, null included, counts as the reader
        // not being ready.
        boolean scannerReady = Boolean.TRUE.equals(combined.getSecond());
        // rememberComposableLambda keeps one lambda instance under this key and swaps in each new
        // ScreenContent, so the captured state and lock flag stay current while the theme's
        // content keeps its identity.
        AppThemeKt.AppTheme(settings.themeMode, settings.dynamicColor, (Function2) ComposableLambdaKt.rememberComposableLambda(
                -1137012634, true, new ScreenContent(viewModel, state, scannerReady, locked), composer, 54), composer, 384);
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }

    /** The document screen inside the theme, under the lock screen while the app is locked. */
    static final class ScreenContent implements Function2<Composer, Integer, Unit> {
        final PreviewViewModel viewModel;
        final DocumentState state;
        final boolean scannerReady;
        final boolean locked;

        ScreenContent(PreviewViewModel viewModel, DocumentState state, boolean scannerReady, boolean locked) {
            this.viewModel = viewModel;
            this.state = state;
            this.scannerReady = scannerReady;
            this.locked = locked;
        }

        @Override
        public Unit invoke(Composer composer, Integer changed) {
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                // The document screen is emitted before the lock screen, so while locked both are
                // present and the lock screen comes after it.
                DocumentScreen.Content(viewModel, state, scannerReady, composer, 0);
                if (locked) {
                    composer.startReplaceGroup(-1412707643);
                    IdleTracker tracker = viewModel.dispatcherHolder;
                    // The second callback calls unlock on the same tracker whose getLocked() flow
                    // supplies locked above; the first callback does nothing.
                    LockScreen.e(() -> Unit.INSTANCE, () -> {
                        tracker.unlock();
                        return Unit.INSTANCE;
                    }, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1412707520);
                    composer.endReplaceGroup();
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
