/*
 * Pulls a widget updater, a reminder scheduler and a coroutine scope from the component held by
 * the component manager, then launches three AppStartupAction tasks on that scope at process start.
 * generatedComponent() exposes the same component for Hilt's lookups. onTrimMemory empties two shared LruCaches once the process is in
 * the background.
 */
package me.raltenor.pdfwallet;

import android.app.Application;
import android.util.LruCache;

import unnamed.AppComponent;
import unnamed.AppStartupAction;
import unnamed.ArchiveReminderScheduler;
import unnamed.CacheRegistry;
import unnamed.ComponentFactory;
import unnamed.ComponentHolder;
import unnamed.ThumbnailWidgetUpdater;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PdfDocketApplication extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager component = new ApplicationComponentManager(new ComponentFactory(this, (byte) 29));
    public boolean injected = false;

    public ThumbnailWidgetUpdater widgets;
    public ArchiveReminderScheduler documentRepository;
    public CoroutineScope scope;

    /**
     * The fields are assigned once, behind injected. super.onCreate sits outside the guard and
     * runs on every call, so onCreate must call inject exactly once for Application.onCreate to
     * run.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            AppComponent appComponent = (AppComponent) ((ComponentHolder) component.generatedComponent());
            this.widgets = (ThumbnailWidgetUpdater) appComponent.widgetsProvider.get();
            this.documentRepository = (ArchiveReminderScheduler) appComponent.reminderSchedulerProvider.get();
            this.scope = (CoroutineScope) appComponent.scopeProvider.get();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return component.generatedComponent();
    }

    @Override
    public final void onCreate() {
        inject();
        CoroutineScope scope2 = scope;
        // scope is null only if injection did not set it. In that case an
        // UninitializedPropertyAccessException is thrown before any task starts.
        if (scope2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scope");
            throw null;
        }
        // The three tasks differ only in their tag (0, 1, 2) and are submitted in that order.
        // scope is re-read and checked before each one.
        BuildersKt.launch(scope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppStartupAction(this, null, (byte) 0));
        CoroutineScope scope22 = scope;
        if (scope22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scope");
            throw null;
        }
        BuildersKt.launch(scope22, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppStartupAction(this, null, (byte) 1));
        CoroutineScope scope32 = scope;
        if (scope32 != null) {
            BuildersKt.launch(scope32, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppStartupAction(this, null, (byte) 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("scope");
            throw null;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // BACKGROUND and the higher levels, MODERATE and COMPLETE, clear both caches. Lower levels
        // such as RUNNING_LOW or UI_HIDDEN keep them.
        if (level >= TRIM_MEMORY_BACKGROUND) {
            LruCache lruCache = (LruCache) CacheRegistry.primaryCache.getValue();
            lruCache.evictAll();
            LruCache lruCache2 = (LruCache) CacheRegistry.secondaryCache.getValue();
            lruCache2.evictAll();
        }
    }
}
