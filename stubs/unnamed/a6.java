/*
 * Obfuscated merged constant holder (JobKey elsewhere); DispatchLambda's kind-2 constructor only
 * reads its p0, whose value is not in the tree.
 * Stands for an unidentified library class (DispatchLambda kind 2 is bundled library code).
 */
package unnamed;

public final class a6 {
    public static final a6 p0 = new a6();

    private a6() {
    }
}
