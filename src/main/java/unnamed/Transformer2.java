/*
 * Single-method contract that maps a ScopeHolder to a result, given a TypedContinuation.
 */
package unnamed;

public interface Transformer2 {
  public Object transform(ScopeHolder scope, TypedContinuation callback);
}
