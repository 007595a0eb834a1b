/*
 * Provides a shared singleton and exposes DispatcherDefaults.DEFAULT as a static constant.
 */
package unnamed;

public final class DispatcherHolder extends DispatcherBase {

   public static final DispatcherHolder INSTANCE = new DispatcherHolder();
   public static final DispatcherHandle DEFAULT_DISPATCHER = DispatcherDefaults.DEFAULT;
}
