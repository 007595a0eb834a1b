/*
 * One-argument callback. Kind 3 (the widget configuration's document card click): shows the
 * clicked document in the widget and finishes the screen (WidgetUpdateJob mode 2), on the
 * activity's lifecycle scope.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import me.raltenor.pdfwallet.widget.WidgetConfigActivity;

public final class WidgetConfigCardClick implements Function1<String, Unit> {
    public final byte kind;
    public final int appWidgetId;
    public final WidgetConfigActivity activity;
    public final Intent resultIntent;

    public WidgetConfigCardClick(byte kind, int appWidgetId, WidgetConfigActivity activity, Intent resultIntent) {
        this.kind = kind;
        this.appWidgetId = appWidgetId;
        this.activity = activity;
        this.resultIntent = resultIntent;
    }

    @Override
    public Unit invoke(String documentId) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) new WidgetUpdateJob(activity, appWidgetId, documentId, resultIntent, null, (byte) 2));
        return Unit.INSTANCE;
    }
}
