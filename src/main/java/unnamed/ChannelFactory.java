/*
 * Produces a new ChannelSession on every create call, each sharing the one Environment given at
 * construction and ignoring actorId, server and config.
 */
package unnamed;

public final class ChannelFactory implements ObjectFactory {

    public final Environment context;

    public ChannelFactory(Environment context) {
        this.context = context;
    }

    @Override
    public final ContinuationInterceptor create(long actorId, Listener server, Config2 config) {
        return new ChannelSession(context);
    }
}
