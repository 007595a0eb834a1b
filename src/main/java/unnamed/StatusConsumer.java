/*
 * Bridges an Integer result (StatusBarManager.requestAddTileService's: 1 the tile was already
 * added, 2 it was added) to an OpActionTask: results 1 and 2 run the task, and any other value,
 * including null, reaches ContextHelper.w only when showErrors was set at construction.
 */
package unnamed;

import android.content.Context;

import java.util.function.Consumer;

// Runs the listener for status 1 or 2; otherwise shows the error message when showErrors is set
public final class StatusConsumer implements Consumer {
    public final OpActionTask listener;
    public final boolean showErrors;
    public final Context context;

    public StatusConsumer(OpActionTask listener, boolean showErrors, Context context) {
        this.listener = listener;
        this.showErrors = showErrors;
        this.context = context;
    }

    @Override
    public final void accept(Object value) {
        // A non-Integer value throws ClassCastException here; null passes the cast and is caught
        // by the null checks below.
        Integer result = (Integer) value;
        if ((result != null && result == 2) || (result != null && result == 1)) {
            listener.invoke();
        } else if (showErrors) {
            ContextHelper.w(context, false);
        }
    }
}
