/*
 * Pairs a cq2 created by on2.s(null) with a mutable fo2 that starts null.
 */
package unnamed;

public final class StateContainer {
    public final cq2 state = on2.s(null);
    public fo2 current;
}
