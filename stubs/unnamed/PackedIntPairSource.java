/*
 * A Compose source of a packed two-int value (SwitchSupplier kind 6 boxes it as an nm1).
 */
package unnamed;

public interface sm1 {
    long e();
}
