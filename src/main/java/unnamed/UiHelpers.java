/*
 * Flow collection, the Hilt view-model factory lookup, the manual-sort hint, and two small helpers
 * of ComposeUtils' library copies.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.key.Key_androidKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.ExceptionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

public final class UiHelpers {
    private UiHelpers() {
    }

    public static State collectAsState(StateFlow flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    /**
     * hilt-navigation-compose's createHiltViewModelFactory: a factory of its own only for a
     * navigation NavBackStackEntry, which this app (navigation3) never has; otherwise none, and
     * the owner's default factory creates the view model.
     */
    public static ViewModelProvider.Factory viewModelStore(ViewModelStoreOwner owner, Composer composer) {
        return null;
    }

    public static void manualSortHint(CertificateState settings, Function0 onExplained, Composer composer, int changed) {
        DocumentListDialogsKt.manualSortHint(settings, onExplained, composer, 0);
    }

    public static long keyOf(int nativeKeyCode) {
        return Key_androidKt.Key(nativeKeyCode);
    }

    public static void addSuppressed(Throwable exception, Throwable suppressed) {
        ExceptionsKt.addSuppressed(exception, suppressed);
    }
}
