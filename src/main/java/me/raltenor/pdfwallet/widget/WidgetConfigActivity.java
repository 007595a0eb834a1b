/*
 * Configuration screen for a newly placed widget. It sets up its stores through an h4 holder,
 * checks that the widget id in the launching intent belongs to this app's provider, and shows
 * WidgetConfigContent for that id. The result is preset to RESULT_CANCELED with the widget id, so
 * backing out or finishing early makes the host drop the widget unless another result is set
 * later.
 */
package me.raltenor.pdfwallet.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ComponentListener;
import unnamed.CoroutineScopes;
import unnamed.DialogState;
import unnamed.DocumentStore;
import unnamed.ThumbnailCacheStore;
import unnamed.ThumbnailWidgetUpdater;
import unnamed.WidgetConfigContent;
import unnamed.cb1;
import unnamed.de1;
import unnamed.e83;
import unnamed.h4;
import unnamed.hd4;
import unnamed.iz;
import unnamed.m60;
import unnamed.oz;
import unnamed.r60;
import unnamed.wn1;

public final class WidgetConfigActivity extends cb1 implements de1 {

    public final Object lock = new Object();
    public volatile h4 componentHolder;

    public boolean injected = false;

    public ThumbnailWidgetUpdater widgets;
    public DocumentStore settings;
    public ThumbnailCacheStore appState;
    public CoroutineScopes themeState;
    public DialogState dialogState;

    /**
     * Double-checked creation with a volatile field and a lock, so d(), injectDependencies and
     * onDestroy all share one h4 instance.
     */
    public final h4 getComponent() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new h4(this);
                }
            }
        }
        return componentHolder;
    }

    public WidgetConfigActivity() {
        n(new ComponentListener(this, (byte) 1));
    }

    @Override
    public final Object d() {
        return getComponent().d();
    }

    @Override
    public final hd4 h() {
        return iz.z(this, super.h());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        oz.C(this);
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
            if (!wn1.B(info != null ? info.provider : null, updater.widgetComponent)) {
                finish();
            } else {
                m60.a(this, new r60(-1019662048, true, new WidgetConfigContent((byte) 11, appWidgetId, this, resultIntent)));
            }
        } else {
            wn1.c0("widgets");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears field a of the holder's e83 slot, when present, once the activity is destroyed.
        e83 slot = getComponent().n;
        if (slot != null) {
            slot.a = null;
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
