/*
 * Handles boot, time-zone change and the app's own REMIND broadcasts. For those it keeps the
 * broadcast open with goAsync and passes an ArchiveReminderLambda, carrying the pending result, to
 * launch on the injected scope. The scheduler and scope come from the application component on the
 * first broadcast.
 */
package me.raltenor.pdfwallet.reminders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppComponent;
import unnamed.ArchiveReminderLambda;
import unnamed.ArchiveReminderScheduler;
import unnamed.ReceiverEntryPoint;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ArchiveReminderReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();
    /**
     * injected is volatile, so a thread that reads true also sees the fields. It is set last
     * inside the lock, so a half-filled receiver is never marked ready.
     */
    public final void inject(Context context, Intent intent) {
        if (injected) {
            return;
        }
        synchronized (lock) {
            if (injected) {
                return;
            }
            AppComponent appComponent = (AppComponent) (ReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context);
            this.documentRepository = (ArchiveReminderScheduler) appComponent.reminderSchedulerProvider.get();
            this.scope = (CoroutineScope) appComponent.scopeProvider.get();
            injected = true;
        }
    }

    public ArchiveReminderScheduler documentRepository;
    public CoroutineScope scope;

    @Override
    public final void onReceive(Context context, Intent intent) {
        inject(context, intent);
        context.getClass();
        intent.getClass();
        // Any other action returns without goAsync, so the broadcast ends as soon as onReceive
        // returns.
        if (CollectionsKt.contains((Iterable) ArraysKt.asList(new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIMEZONE_CHANGED, "me.example.pdfwallet.action.REMIND"}), intent.getAction())) {
            final PendingResult pendingResult = goAsync();
            CoroutineScope scope2 = this.scope;
            if (scope2 != null) {
                BuildersKt.launch(scope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArchiveReminderLambda(pendingResult, this, null, (byte) 5));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("scope");
            throw null;
        }
    }
}
