/*
 * The first argument of ContentHelper.content, the composable that ComposableLambda kind 8
 * recomposes. Nothing in the first commit reads a member of it, and no built class creates one.
 * Stands for an unidentified library type: kind 8 is bundled library slot content.
 */
package unnamed;

public interface ComposableRef8 {
}
