/*
 * Single query that running work can poll to learn whether it should stop.
 */
package unnamed;

public interface CancelCheck {
    boolean isCancelled();
}
