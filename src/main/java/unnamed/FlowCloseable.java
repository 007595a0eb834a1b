/*
 * Each instance owns its own ov channel from g00.a, and every close call passes u94.a to it again.
 */
package unnamed;

/**
 * Closing sends a signal on the channel.
 */
public final class FlowCloseable implements uu3 {

    public final eu3 source;
    public final ov signal = g00.a(0, 0, 7);

    public FlowCloseable(eu3 source) {
        this.source = source;
    }

    @Override
    public final void close() {
        signal.u(u94.a);
    }
}
