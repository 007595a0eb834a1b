/*
 * The first argument of ContentHelper.content, the composable that ComposableLambda kind 8
 * recomposes. Nothing in the first commit reads a member of it, and no built class creates one.
 */
package unnamed;

public interface ComposableRef8 {
}
