/*
 * The value a detached node gives in place of NodeValueReader.r (SwitchSupplier kind 3).
 * Stands for an unidentified Compose library value.
 */
package unnamed;

public final class DetachedNodeValue {
    public static final DetachedNodeValue b = new DetachedNodeValue();

    private DetachedNodeValue() {
    }
}
