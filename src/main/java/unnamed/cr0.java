/*
 * Obfuscated type of the second argument of x42.g, the composable whose restart lambda is DispatchLambda; that
 * composable and the type's members are not in the tree and no code uses any member.
 */
package unnamed;

public class cr0 {
}
