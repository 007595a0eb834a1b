/*
 * Implements Callback with no members of its own, relying entirely on whatever defaults Callback
 * provides.
 */
package unnamed;

public final class NoOpCallback implements Callback {
}
