/*
 * Holds a default animation spec built once at class load. It also provides a helper that returns
 * a LayoutNode's owner, or throws an illegal-state error when the node is detached.
 */
package unnamed;

public abstract class OwnerUtils {
    public static final AnimationSpec defaultSpec;

    static {
        defaultSpec = FlowKt.createDefaultSpec();
    }

    public static final Owner requireOwner(LayoutNode ltd) {
        OwnerView owner = ltd.owner;
        Owner owner2;
        if (owner != null) {
            owner2 = owner;
            return owner2;
        } else {
            throw Messages.illegalState("LayoutNode should be attached to an owner");
        }
    }
}
