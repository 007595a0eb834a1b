/*
 * Widget provider whose state is a SharedPreferences map owned by ThumbnailWidgetUpdater, keyed by
 * the widget id as a string and holding a document id. onReceive fills widgets and scope before
 * the base class dispatches to the other callbacks, and all of them rely on those fields. Update
 * and resize requests are launched on scope as a CoroutineAction, with goAsync keeping the broadcast
 * open. Deletion and restore edit the preference map directly.
 */
package me.raltenor.pdfwallet.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import unnamed.AppComponent;
import unnamed.CoroutineAction;
import unnamed.ThumbnailWidgetUpdater;
import unnamed.WidgetEntryPoint;

public final class DocumentWidgetProvider extends AppWidgetProvider {
    public volatile boolean injected = false;
    public final Object lock = new Object();
    public ThumbnailWidgetUpdater widgets;
    public CoroutineScope scope;

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        context.getClass();
        appWidgetManager.getClass();
        newOptions.getClass();
        int[] appWidgetIds = {appWidgetId};
        final int[] appIds = appWidgetIds;
        final PendingResult pending = goAsync();
        CoroutineScope scope2 = this.scope;
        if (scope2 != null) {
            BuildersKt.launch(scope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineAction(appIds, pending, this, null, (byte) 8));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("scope");
            throw null;
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        context.getClass();
        appWidgetIds.getClass();
        ThumbnailWidgetUpdater thumbnailWidgetUpdater = this.widgets;
        if (thumbnailWidgetUpdater != null) {
            SharedPreferences prefs = thumbnailWidgetUpdater.getPreferences();
            prefs.getClass();
            SharedPreferences.Editor edit = prefs.edit();
            edit.getClass();
            int length = appWidgetIds.length;
            for (int i = 0; i < length; i++) {
                int id = appWidgetIds[i];
                edit.remove(String.valueOf(id));
            }
            edit.apply();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("widgets");
        throw null;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // AppWidgetProvider.onReceive is the entry point that dispatches to onUpdate, onDeleted,
        // onRestored and onAppWidgetOptionsChanged, so injecting here covers all of them. The
        // volatile flag and lock make the fields get set only once.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    AppComponent appComponent = (AppComponent) (WidgetEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context);
                    this.widgets = (ThumbnailWidgetUpdater) appComponent.widgetsProvider.get();
                    this.scope = (CoroutineScope) appComponent.scopeProvider.get();
                    injected = true;
                }
            }
        }
        super.onReceive(context, intent);
    }

    @Override
    public final void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        context.getClass();
        oldWidgetIds.getClass();
        newWidgetIds.getClass();
        ThumbnailWidgetUpdater thumbnailWidgetUpdater = this.widgets;
        if (thumbnailWidgetUpdater != null) {
            SharedPreferences prefs = thumbnailWidgetUpdater.getPreferences();
            prefs.getClass();
            SharedPreferences.Editor edit = prefs.edit();
            edit.getClass();
            final int newCount = newWidgetIds.length;
            final ArrayList oldDocIds = new ArrayList<>(oldWidgetIds.length);
            for (int index = 0; index < oldWidgetIds.length; index++) {
                int appWidgetId = oldWidgetIds[index];
                oldDocIds.add(thumbnailWidgetUpdater.getPreferences().getString(String.valueOf(appWidgetId), null));
            }
            for (int index = 0; index < oldWidgetIds.length; index++) {
                int appWidgetId2 = oldWidgetIds[index];
                edit.remove(String.valueOf(appWidgetId2));
            }
            // Pair each old document id with the new widget id at the same position
            final ArrayList pairs = new ArrayList<>(Math.min(CollectionsKt.collectionSizeOrDefault(oldDocIds, 10), newCount));
            int position = 0;
            // The loop stops at the shorter array. With three old ids and two new ones, the third
            // document id is dropped, and extra new ids get no entry.
            while (position < oldDocIds.size() && position < newCount) {
                Object oldDocId = oldDocIds.get(position);
                Integer newWidgetId = Integer.valueOf(newWidgetIds[position]);
                pairs.add(new Pair(newWidgetId, oldDocId));
                position++;
            }
            for (int index = 0; index < pairs.size(); index++) {
                Pair pair = (Pair) pairs.get(index);
                // first holds the new widget id and second the document id, matching the Pair constructor
                // order above.
                int id = ((Number) pair.getFirst()).intValue();
                String docId = (String) pair.getSecond();
                edit.putString(String.valueOf(id), docId);
            }
            edit.apply();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("widgets");
        throw null;
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        context.getClass();
        appWidgetManager.getClass();
        appWidgetIds.getClass();
        // goAsync is called before the hand-off so the broadcast stays open after this method
        // returns. The pending result travels with the ids into the action.
        final PendingResult pending = goAsync();
        CoroutineScope scope2 = this.scope;
        if (scope2 != null) {
            BuildersKt.launch(scope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineAction(appWidgetIds, pending, this, null, (byte) 8));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("scope");
            throw null;
        }
    }
}
