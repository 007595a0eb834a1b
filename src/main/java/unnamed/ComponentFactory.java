/* Builds the application's component on first use (Hilt's component supplier). */
package unnamed;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Each get() builds a new AppComponent from the stored application, so keeping a single component
 * is up to whoever calls get().
 */
public final class ComponentFactory implements ComponentSupplier {
    public final Application application;
    public final byte kind;

    public ComponentFactory(Application application, byte kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new AppComponent(application);
    }
}
