/*
 * A keyed entry that CertificateQueryLambda kind 16 inspects: how many users still hold it, and
 * what to run once it is let go.
 */
package unnamed;

public final class PendingEntry {
    public int count;
    public final Runnable action;

    public PendingEntry(Runnable action) {
        this.action = action;
    }
}
