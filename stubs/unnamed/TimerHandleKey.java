/*
 * Library value (an obfuscated class) whose d is the key its timer handle is kept under in a KeyedTimerHandles's
 * map m (PdfWalletTask case 11).
 */
package unnamed;

public final class TimerHandleKey {
    public final Object d;

    public TimerHandleKey(Object d) {
        this.d = d;
    }
}
