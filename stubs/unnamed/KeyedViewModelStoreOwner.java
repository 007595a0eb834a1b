/*
 * An owner of one kept ViewModelStore: a the stores (null when none are kept), b its key.
 * Stands for an unidentified library class (a ViewModelStore owner).
 */
package unnamed;

public final class KeyedViewModelStoreOwner {
    public final ViewModelStoresByKey a;
    public final Long b;

    public KeyedViewModelStoreOwner(ViewModelStoresByKey a, Long b) {
        this.a = a;
        this.b = b;
    }
}
