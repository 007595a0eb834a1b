/*
 * Captures the arguments of a ListRenderer.render call so it can be replayed as a two-argument
 * function that receives a Composer and an Integer.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class ApplyStateLambda implements Function2 {
  public final List items;
  public final Set keyset;
  public final Function1 handler;
  public final Function2 callback;
  public final ValueSupplier factory;
  public final short flags;

  public ApplyStateLambda(List items, Set keyset, Function1 handler, Function2 callback, ValueSupplier factory, int flags) {
    this.items = items;
    this.keyset = keyset;
    this.handler = handler;
    this.callback = callback;
    this.factory = factory;
    this.flags = (short) flags;
  }

  @Override
  public final Object invoke(Object a, Object b) {
    Composer composer = (Composer) a;
    ((Integer) b).intValue();
    // The incoming Integer is not used. The stored flags, with the low bit set, go through
    // updateChangedFlags, and the result is the last render argument.
    int branch = Intrinsics.updateChangedFlags(flags | 1);
    ListRenderer.render(items, keyset, handler, callback, factory, composer, branch);
    return Unit.INSTANCE;
  }
}
