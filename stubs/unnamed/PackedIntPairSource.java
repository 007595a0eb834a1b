/*
 * A Compose source of a packed two-int value (SwitchSupplier kind 6 boxes it as an BoxedIntPair).
 */
package unnamed;

public interface PackedIntPairSource {
    long e();
}
