/*
 * Wraps the platform AutofillManager for one Context, looking it up lazily and caching it on the
 * first successful lookup. Each forwarding method fetches the manager through getManager and
 * passes its arguments straight through, so every call after the first reuses the cached instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

public final class AutofillHelper {
  public final Context context;
  public AutofillManager manager;

  public AutofillHelper(Context context) {
    this.context = context;
  }

  public final AutofillManager getManager() {
    AutofillManager cached = this.manager;
    if (cached != null) {
      return cached;
    }
    // A failed lookup is not cached, so later calls query the system service again and report the
    // warning each time.
    AutofillManager manager = (AutofillManager) this.context.getSystemService(AutofillManager.class);
    if (manager != null) {
      this.manager = manager;
      return manager;
    }
    CoroutineIntrinsics.reportWarning("Could not locate AutofillManager from context");
    return null;
  }

  public final void commit2() {
    getManager().commit();
  }

  public final void notifyValueChanged2(SemanticsOwner owner, int virtualId, AutofillValue value) {
    getManager().notifyValueChanged(owner, virtualId, value);
  }

  public final void notifyViewEntered2(SemanticsOwner owner, int virtualId, Rect bounds) {
    getManager().notifyViewEntered(owner, virtualId, bounds);
  }

  public final void notifyViewExited2(SemanticsOwner owner, int virtualId) {
    getManager().notifyViewExited(owner, virtualId);
  }

  public final void updateForView(View view, int virtualId, boolean value) {
    // The attach helper runs only on API level 27 and above. On older releases this method does
    // nothing.
    if (Build.VERSION.SDK_INT >= 27) {
      AutofillCompat.attach(view, getManager(), virtualId, value);
    }
  }

  public final void requestAutofill2(SemanticsOwner owner, int virtualId, Rect bounds) {
    getManager().requestAutofill(owner, virtualId, bounds);
  }
}
