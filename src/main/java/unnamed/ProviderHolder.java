/*
 * Declares a holder that extends kb2 and exposes a StateSnapshot.
 */
package unnamed;

public interface ProviderHolder extends kb2 {
  public StateSnapshot getSnapshot();
}
