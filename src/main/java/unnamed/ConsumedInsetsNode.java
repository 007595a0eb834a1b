/*
 * Keeps an input inset value and a derived one, and publishes them under one fixed provider key.
 * Attaching registers the provider and then computes once. Each recompute asks the subclass for
 * consumedInsets from baseInsets and pushes an update. Detaching falls back to the base value
 * before a final update.
 */
package unnamed;

public abstract class ConsumedInsetsNode extends NodeBase implements InsetsProvider {
  public InsetsValue baseInsets;
  public InsetsValue consumedInsets;

  /**
   * Both fields start as InsetsDefaults.EMPTY, so neither is null before onAttach runs.
   */
  public ConsumedInsetsNode() {
    InsetsValue EMPTY = InsetsDefaults.EMPTY;
    this.consumedInsets = EMPTY;
    this.baseInsets = EMPTY;
  }

  @Override
  public void onAttach() {
    ProviderRegistry.registerProvider(
            this,
            "androidx.compose.foundation.layout.ConsumedInsetsProvider",
            new InsetsNodeCallback(this, (byte) 1));
    updateConsumedInsets();
  }

  @Override
  public void onDetach() {
    InsetsValue insetsValue = baseInsets;
    consumedInsets = insetsValue;
    ProviderRegistry.updateProvider(
            this,
            "androidx.compose.foundation.layout.ConsumedInsetsProvider",
            new InsetsNodeCallback(this, (byte) 0));
  }

  @Override
  public final void onReset() {
    // Only baseInsets is cleared here; consumedInsets keeps its last value until the next update
    // or detach.
    baseInsets = InsetsDefaults.EMPTY;
  }

  @Override
  public final Object getKey() {
    return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
  }

  public abstract InsetsValue computeConsumedInsets(InsetsValue baseInsets);

  public void updateConsumedInsets() {
    InsetsValue computed = computeConsumedInsets(baseInsets);
    consumedInsets = computed;
    ProviderRegistry.updateProvider(
            this,
            "androidx.compose.foundation.layout.ConsumedInsetsProvider",
            new InsetsNodeCallback(this, (byte) 0));
  }
}
