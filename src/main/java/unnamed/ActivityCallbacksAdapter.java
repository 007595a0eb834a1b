/*
 * Subclasses override only the lifecycle events they need, and any event they leave alone is
 * silently ignored. Because the class is abstract, it must be subclassed before an instance can be
 * registered with an Application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * A helper class that implements {@code Application.ActivityLifecycleCallbacks} with empty
 * methods.
 *
 * @see Application.ActivityLifecycleCallbacks
 */
public abstract class ActivityCallbacksAdapter implements Application.ActivityLifecycleCallbacks {

    @SuppressWarnings("MissingJavadoc")
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @SuppressWarnings("MissingJavadoc")
    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @SuppressWarnings("MissingJavadoc")
    @Override
    public void onActivityPaused(Activity activity) {
    }

    @SuppressWarnings("MissingJavadoc")
    @Override
    public void onActivityResumed(Activity activity) {
    }

    /**
     * Saving instance state is a no-op here as well, so nothing is written to outState unless a
     * subclass adds it.
     */
    @SuppressWarnings("MissingJavadoc")
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @SuppressWarnings("MissingJavadoc")
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @SuppressWarnings("MissingJavadoc")
    @Override
    public void onActivityStopped(Activity activity) {
    }
}
