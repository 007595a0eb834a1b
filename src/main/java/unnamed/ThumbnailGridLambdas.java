/*
 * The lambdas ThumbnailGrid builds for documentList (R8 merged classes, missing from the tree; only
 * the kinds ThumbnailGrid uses): BoundMethodLambda kind 2 = viewModel::reorder, ReferenceLambda
 * kind 4 = viewModel::cachedThumbnail, StateRefLambda kinds 12 and 13 set a state (the tag sheet's,
 * the selected ids), ReorderLambda kind 1 ends the search (its captures are the view model and the
 * search state, as BackLambda's).
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class BoundMethodLambda extends FunctionReferenceImpl implements Function1 {
    final byte kind;

    BoundMethodLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ids) {
        return ((DocumentListViewModel) receiver).reorder((List<String>) ids);
    }
}

final class ReferenceLambda extends FunctionReferenceImpl implements Function1 {
    final byte kind;

    ReferenceLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object id) {
        return ((DocumentListViewModel) receiver).cachedThumbnail((String) id);
    }
}

final class StateRefLambda implements Function1 {
    final MutableState state;
    final byte kind;

    StateRefLambda(State state, byte kind) {
        this.state = (MutableState) state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}

final class ReorderLambda implements Function0 {
    final DocumentListViewModel viewModel;
    final State searchState;
    final byte kind;

    ReorderLambda(DocumentListViewModel viewModel, State searchState, byte kind) {
        this.viewModel = viewModel;
        this.searchState = searchState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new BackLambda(viewModel, searchState, (byte) 0).invoke();
    }
}
