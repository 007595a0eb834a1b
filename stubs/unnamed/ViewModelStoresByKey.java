/*
 * The ViewModelStores kept per key (a) for SwitchSupplier kind 14.
 * Stands for an unidentified library class (a ViewModelStore holder).
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ViewModelStoresByKey {
    public final LinkedHashMap a = new LinkedHashMap();
}
