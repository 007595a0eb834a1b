/*
 * Obfuscated type of the first argument (items) of x42.g, the composable whose restart lambda is DispatchLambda; that
 * composable and the type's members are not in the tree and no code uses any member.
 */
package unnamed;

public class uy1 {
}
