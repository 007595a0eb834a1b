/*
 * An entry of the filter list that ComposableLambda kind 0 recomposes (FilterListContent.content).
 * Nothing in the first commit reads a member of it, and no built class creates one.
 */
package unnamed;

public interface Filter {
}
