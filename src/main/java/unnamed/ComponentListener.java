/*
 * The context-available listener Hilt's generated activity base adds in its constructor: on the
 * first context it injects the activity from the application's container, once. Kind 1 is the
 * widget configuration activity, the only kind in the code.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import me.raltenor.pdfwallet.widget.WidgetConfigActivity;

public final class ComponentListener implements OnContextAvailableListener {
    public final Object target;
    public final byte kind;

    public ComponentListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        WidgetConfigActivity activity = (WidgetConfigActivity) target;
        if (!activity.injected) {
            activity.injected = true;
            AppComponent graph = ((ScreenComponent) activity.generatedComponent()).graph;
            activity.widgets = graph.widgetsProvider.get();
            activity.documentRepository = graph.documentStoreProvider.get();
            activity.renderer = graph.thumbnailCacheProvider.get();
            activity.settingsRepository = graph.settingsProvider.get();
            activity.lockedRepo = graph.lockProvider.get();
        }
    }
}
