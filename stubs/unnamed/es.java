/*
 * Obfuscated type of the fourth argument of ComposableCalls.r, the composable whose restart lambda is DispatchLambda; that
 * composable and the type's members are not in the tree and no code uses any member.
 * Stands for an unidentified library type (DispatchLambda kind 2 is bundled library code).
 */
package unnamed;

public class es {
}
