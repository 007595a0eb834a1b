/*
 * accept applies function to the initial value and this node; evaluate unboxes function's result
 * for this node as Boolean.
 */
package unnamed;

public interface ConditionNode extends ConditionVisitor {
    @Override
    default Object accept(Function2 function, Object initial) {
        return function.invoke(initial, this);
    }
    @Override
    default boolean evaluate(Function1 function) {
        return (Boolean) function.invoke(this);
    }
}
