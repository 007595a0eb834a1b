/* The service component: services reach the application's container through appGraph. */
package unnamed;

import dagger.hilt.android.components.ServiceComponent;

public final class ServiceComponentImpl implements ServiceComponent, ServiceEntryPoint {
    public final AppComponent appGraph;

    public ServiceComponentImpl(AppComponent appGraph) {
        this.appGraph = appGraph;
    }
}
