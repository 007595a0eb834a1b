/*
 * Stateless modifier element that creates and updates ConsumedInsetsImpl nodes with insetsType 1
 * and consumed true; all instances compare equal.
 */
package unnamed;

final class ConsumedInsetsElement extends ModifierElement {
  public ConsumedInsetsElement() {
  }

  @Override
  public NodeBase create() {
    ConsumedInsetsImpl impl = new ConsumedInsetsImpl((byte) 0);
    impl.insetsType = 1;
    impl.consumed = true;
    return impl;
  }

  @Override
  public void update(NodeBase node) {
    ConsumedInsetsImpl node2 = (ConsumedInsetsImpl) node;
    node2.insetsType = 1;
    node2.consumed = true;
  }

  @Override
  public boolean equals(Object other) {
    return this == other || (other instanceof ConsumedInsetsElement ? (ConsumedInsetsElement) other : null) != null;
  }

  @Override
  public int hashCode() {
    // Mirrors the two fixed settings: hashOf(1) stands for insetsType, and 1231, which is
    // Boolean.hashCode(true), stands for consumed.
    return (HashUtils.hashOf(1) * 31) + 1231;
  }
}
