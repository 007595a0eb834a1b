/*
 * The content DocumentScreen.Content composes under its shared screen state: the back stack's
 * screens (DocumentNavigation), with everything Content built for them.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.material3.adaptive.navigation3.ListDetailSceneStrategy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation3.runtime.NavBackStack;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that the composer calls with itself and its change flags; it captures
 * everything the screen built and, when it must run, hands the navigation parts on to
 * DocumentNavigation.
 */
public final class ScaffoldContent implements Function2<Composer, Integer, Unit> {
    public final DocumentState state;
    public final PreviewViewModel viewModel;
    public final NavBackStack backStack;
    /**
     * Called to go back from the navigation.
     */
    public final Function0 onBack;
    public final List decorators;
    public final ListDetailSceneStrategy navigator;
    public final Map metadata;
    public final String detailKey;
    public final ManagedActivityResultLauncher launcher;
    public final Function1 onSelect;
    public final Function0 onExit;
    public final boolean scannerReady;
    /**
     * Snapshot state holding the selected key, shared with the code that created this lambda.
     */
    public final MutableState selectedKey;
    public final MutableState pending;

    /**
     * The constructor only stores what it is given; each field is read at each run of invoke.
     */
    public ScaffoldContent(DocumentState state, PreviewViewModel viewModel, NavBackStack backStack, Function0 onBack, List decorators,
                           ListDetailSceneStrategy navigator, Map metadata, String detailKey, ManagedActivityResultLauncher launcher,
                           Function1 onSelect, Function0 onExit, boolean scannerReady, MutableState selectedKey, MutableState pending) {
        this.state = state;
        this.viewModel = viewModel;
        this.backStack = backStack;
        this.onBack = onBack;
        this.decorators = decorators;
        this.navigator = navigator;
        this.metadata = metadata;
        this.detailKey = detailKey;
        this.launcher = launcher;
        this.onSelect = onSelect;
        this.onExit = onExit;
        this.scannerReady = scannerReady;
        this.selectedKey = selectedKey;
        this.pending = pending;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The first argument is true unless the low two bits of changed equal 2, i.e. the caller
        // reports this lambda's inputs as unchanged; bit 0 passes on a forced run. E.g. changed 2
        // may skip, changed 0 runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Both change masks are 0, so DocumentNavigation compares its own inputs instead of
            // trusting the caller's flags.
            DocumentNavigationKt.DocumentNavigation(backStack, onBack, decorators, navigator, metadata, detailKey, launcher, onSelect,
                    onExit, scannerReady, viewModel, composer, 0, 0);
        } else {
            // When skipped, the group's earlier output is kept and the composer moves past it, so
            // later groups stay aligned with the slot table.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
