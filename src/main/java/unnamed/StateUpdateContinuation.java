/*
 * A one-shot suspending block that resets a ContinuationRunner to a new value and filter. invoke
 * makes a fresh copy bound to the given continuation and runs it straight away. invokeSuspend
 * writes the value, empties the items, rebuilds the derived flow when a source exists, and
 * conditionally applies the filter before restoring the default mode and the new options.
 */
package unnamed;

public final class StateUpdateContinuation extends SuspendingBlock implements UnaryFunction {
    public final CoroutineOptions options;
    public final FilterState filter;
    public final ContinuationRunner runner;
    public final StateValue value;

    public StateUpdateContinuation(ContinuationRunner runner, StateValue value, FilterState filter, CoroutineOptions options, ContinuationHandle continuation) {
        super(1, continuation);
        this.runner = runner;
        this.value = value;
        this.filter = filter;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj) {
        FilterState filter = this.filter;
        CoroutineOptions options = this.options;
        ContinuationRunner runner = this.runner;
        // Runs the copy synchronously and always returns Unit, whatever the body does.
        StateUpdateContinuation continuation = new StateUpdateContinuation(runner, this.value, filter, options, (ContinuationHandle) obj);
        continuation.invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before any runner state is touched.
        ResultHelper.throwOnFailure(obj);
        this.runner.valueState.setValue(this.value);
        this.runner.itemsState.setValue(NoItems.INSTANCE);
        if (this.runner.source != null) {
            // derivedState is rebuilt only when the runner has a source; otherwise the previous
            // derived state is left as it was.
            this.runner.derivedState = Flows.create(NoItems.INSTANCE, this.runner.config.current(), this.runner.source, this.runner.context);
        }
        // The filter is applied only when the selection still holds items, so an empty selection
        // keeps its current filter.
        if (!CollectionsFirst.isEqual(NoItems.INSTANCE, this.runner.selection().items())) {
            this.runner.selection().filterState.setValue(this.filter);
        }
        this.runner.mode = ContinuationRunner.DEFAULT_MODE;
        this.runner.options = this.options;
        return UnitValue.INSTANCE;
    }
}
