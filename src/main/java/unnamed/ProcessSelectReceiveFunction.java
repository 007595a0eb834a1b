/*
 * Singleton three-argument function reference to ov's processResultSelectReceiveCatching. It wraps
 * a select result in a w00, first replacing the marker qv.l with a u00 built from channel.l().
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class ProcessSelectReceiveFunction extends jd1 implements zc1 {
    public static final ProcessSelectReceiveFunction INSTANCE = new ProcessSelectReceiveFunction(3, ov.class, "processResultSelectReceiveCatching", "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    @Override
    public final Object c(Object channelArg, Object ignored, Object selectResult) {
        ov channel = (ov) channelArg;
        AtomicLongFieldUpdater updater = ov.k;
        // Throws NullPointerException when channelArg is null.
        channel.getClass();
        if (selectResult == qv.l) {
            selectResult = new u00(channel.l());
        }
        return new w00(selectResult);
    }

    public ProcessSelectReceiveFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
