/*
 * Library lifecycle holder (an obfuscated class): l is the state it is to reach, and a() moves its
 * LifecycleRegistry there. PdfWalletTask case 9 sets l, then calls a().
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public final class LifecycleTargetHolder {
    public final LifecycleRegistry registry;
    public Lifecycle.State l;

    public LifecycleTargetHolder(LifecycleRegistry registry, Lifecycle.State l) {
        this.registry = registry;
        this.l = l;
    }

    public final void a() {
        registry.setCurrentState(l);
    }
}
