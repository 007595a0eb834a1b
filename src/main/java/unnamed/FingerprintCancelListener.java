/*
 * Handles the cancel button of the fingerprint dialog by launching a task on the activity's view
 * model, running inside that view model's own coroutine scope.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.biometric.internal.ui.FingerprintDialogActivity;

public final class FingerprintCancelListener implements DialogInterface.OnClickListener {
    public final FingerprintDialogActivity activity;

    public FingerprintCancelListener(FingerprintDialogActivity fingerprintDialogActivity) {
        this.activity = fingerprintDialogActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        FingerprintViewModel viewModel = this.activity.r();
        // The click does no work itself; both the dialog and the button index are ignored.
        Async.launch(3, null, ExtensionHelpers.scopeOf(viewModel), new ContinuationTask(viewModel, null, (byte) 0));
    }
}
