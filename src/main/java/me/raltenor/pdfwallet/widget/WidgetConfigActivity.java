/*
 * Configuration screen for a newly placed widget. It sets up its stores through an ActivityComponentHolder holder,
 * checks that the widget id in the launching intent belongs to this app's provider, and shows
 * ComposableLambda kind 11 (the widget configuration content) for that id. The result is preset to RESULT_CANCELED with the widget id, so
 * backing out or finishing early makes the host drop the widget unless another result is set
 * later.
 */
package me.raltenor.pdfwallet.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ComponentListener;
import unnamed.CoroutineScopes;
import unnamed.IdleTracker;
import unnamed.DocumentStore;
import unnamed.ThumbnailCacheStore;
import unnamed.ThumbnailWidgetUpdater;
import unnamed.ComposableLambda;
import unnamed.ActivityComponentHolder;

public final class WidgetConfigActivity extends FragmentActivity implements GeneratedComponentManager<Object> {

    public final Object lock = new Object();
    public volatile ActivityComponentHolder componentHolder;

    public boolean injected = false;

    public ThumbnailWidgetUpdater widgets;
    public DocumentStore documentRepository;
    public ThumbnailCacheStore renderer;
    public CoroutineScopes settingsRepository;
    public IdleTracker lockedRepo;

    /**
     * Double-checked creation with a volatile field and a lock, so d(), injectDependencies and
     * onDestroy all share one ActivityComponentHolder instance.
     */
    public final ActivityComponentHolder getComponent() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentHolder(this);
                }
            }
        }
        return componentHolder;
    }

    public WidgetConfigActivity() {
        addOnContextAvailableListener(new ComponentListener(this, (byte) 1));
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().d();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        // super.onCreate runs inside injectDependencies, followed by getComponent().b(). widgets
        // is read only after this call.
        injectDependencies(savedInstanceState);

        // A missing extra yields INVALID_APPWIDGET_ID (0). getAppWidgetInfo returns null for it,
        // so the provider check below finishes the activity.
        int appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        Intent resultIntent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        resultIntent.getClass();
        // The result is set before any check, so every early exit reports a cancel carrying the
        // widget id.
        setResult(RESULT_CANCELED, resultIntent);

        ThumbnailWidgetUpdater updater = this.widgets;
        if (updater != null) {
            AppWidgetProviderInfo info = updater.appWidgetManager.getAppWidgetInfo(appWidgetId);
            // Only configure widgets that belong to this app's provider
            if (!Intrinsics.areEqual(info != null ? info.provider : null, updater.widgetComponent)) {
                finish();
            } else {
                ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1019662048, true, new ComposableLambda((byte) 11, appWidgetId, this, resultIntent)));
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("widgets");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the holder's saved-state slot, when present, once the activity is destroyed.
        SavedStateHandleHolder slot = getComponent().n;
        if (slot != null) {
            slot.clear();
        }
    }

    public final void injectDependencies(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().b();
    }

    public static final boolean $assertionsOff;

    static {
        $assertionsOff = false;
    }
}
