/*
 * Continuation frame for owner.updateWidgets that keeps its locals across suspensions, such as the
 * mutex, widget manager, id arrays and loop counters. invokeSuspend saves the resumed result, sets
 * the sign bit of label and re-enters updateWidgets with this frame.
 */
package unnamed;

import android.appwidget.AppWidgetManager;

public final class WidgetUpdateContinuation extends ContinuationBase {
    public final ThumbnailWidgetUpdater owner;

    public Object result;
    public int label;
    public Mutex mutex;
    public AppWidgetManager manager;
    public int[] widgetIds;
    public boolean updated;

    public int step;
    public long timestamp;
    public int widgetId;
    public int[] remainingIds;
    public int count;
    public int index;
    public int pass;

    public WidgetUpdateContinuation(ThumbnailWidgetUpdater owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object finalParam) {
        this.result = finalParam;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateWidgets(null, this);
    }
}
