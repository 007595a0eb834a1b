/*
 * Maps an input object to a result, given a Config2 context.
 */
package unnamed;

public interface ValueMapper extends ConditionNode {
    Object map(Config2 context, Object input);
}
