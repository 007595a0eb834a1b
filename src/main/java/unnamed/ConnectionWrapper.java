/*
 * Exposes a pooled connection through two interfaces by forwarding every call to it.
 */
package unnamed;

public final class ConnectionWrapper implements ConnectionProvider, TransactionRunner {
    public final PooledConnection pooled;

    public ConnectionWrapper(PooledConnection pooled) {
        this.pooled = pooled;
    }

    @Override
    public final Object executeWith(String str, UnaryFunction function, ResumableStep continuation) {
        return this.pooled.executeWith(str, function, continuation);
    }

    @Override
    public final SqlConnection getConnection() {
        return this.pooled.connection;
    }
}
