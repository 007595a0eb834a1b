/*
 * Pulls a widget updater, a reminder scheduler and an hc0 scope from the component held by tk,
 * then passes three AppStartupAction tasks to h8.w on that scope at process start. d() exposes the
 * same component for de1 lookups. onTrimMemory empties two shared LruCaches once the process is in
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
import unnamed.de1;
import unnamed.h8;
import unnamed.hc0;
import unnamed.tk;
import unnamed.wn1;

public final class PdfDocketApplication extends Application implements de1 {
    public final tk component = new tk(new ComponentFactory(this, (byte) 29));
    public boolean injected = false;

    public ThumbnailWidgetUpdater widgets;
    public ArchiveReminderScheduler documentRepository;
    public hc0 scope;

    /**
     * The fields are assigned once, behind injected. super.onCreate sits outside the guard and
     * runs on every call, so onCreate must call inject exactly once for Application.onCreate to
     * run.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            AppComponent appComponent = (AppComponent) ((ComponentHolder) component.d());
            this.widgets = (ThumbnailWidgetUpdater) appComponent.widgetsProvider.get();
            this.documentRepository = (ArchiveReminderScheduler) appComponent.reminderSchedulerProvider.get();
            this.scope = (hc0) appComponent.scopeProvider.get();
        }
        super.onCreate();
    }

    @Override
    public final Object d() {
        return component.d();
    }

    @Override
    public final void onCreate() {
        inject();
        hc0 scope2 = scope;
        // scope is null only if injection did not set it. In that case wn1.c0 is called and a
        // NullPointerException is thrown before any task starts.
        if (scope2 == null) {
            wn1.c0("scope");
            throw null;
        }
        // The three tasks differ only in their tag (0, 1, 2) and are submitted in that order.
        // scope is re-read and checked before each one.
        h8.w(3, null, scope2, new AppStartupAction(this, null, (byte) 0));
        hc0 scope22 = scope;
        if (scope22 == null) {
            wn1.c0("scope");
            throw null;
        }
        h8.w(3, null, scope22, new AppStartupAction(this, null, (byte) 1));
        hc0 scope32 = scope;
        if (scope32 != null) {
            h8.w(3, null, scope32, new AppStartupAction(this, null, (byte) 2));
        } else {
            wn1.c0("scope");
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
