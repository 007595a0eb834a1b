/*
 * Library state (an obfuscated class): m holds timer handles by key, and PdfWalletTask case 11
 * cancels the one kept under an TimerHandleKey's key d; SwitchSupplier case 9 returns k.b().
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KeyedTimerHandles {
    public final Source k;
    public final Map<Object, TimerHandle> m = new LinkedHashMap<>();

    public KeyedTimerHandles(Source k) {
        this.k = k;
    }

    /** What k supplies: b() gives its current value. */
    public interface Source {
        Object b();
    }
}
