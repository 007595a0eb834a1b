/*
 * Wraps a ProviderOwner as a key: two keys are equal only when they hold the very same owner
 * instance, and getProvider returns that owner.
 */
package unnamed;

public final class ProviderKey implements ProviderKeyBase {
  public final ProviderOwner owner;

  public ProviderKey(ProviderOwner owner) {
    this.owner = owner;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof ProviderKey && ((ProviderKey) obj).owner == owner;
  }

  @Override
  public int hashCode() {
    return owner.hashCode();
  }

  @Override
  public ww getProvider() {
    return owner;
  }
}
