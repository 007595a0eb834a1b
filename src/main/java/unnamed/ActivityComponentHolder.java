/*
 * Hilt's ActivityComponentManager together with the part of Hilt's generated activity base that
 * the activity calls on it: d() hands out the activity component, b() sets up the saved-state
 * handle holder (n), as Hilt's initSavedStateHandleHolder does.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ActivityComponentHolder extends ActivityComponentManager {
    public SavedStateHandleHolder n;

    public ActivityComponentHolder(Activity activity) {
        super(activity);
    }

    public Object d() {
        return generatedComponent();
    }

    public void b() {
        n = getSavedStateHandleHolder();
        if (n.isInvalid()) {
            n.setExtras(((ComponentActivity) activity).getDefaultViewModelCreationExtras());
        }
    }
}
