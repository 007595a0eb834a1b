/*
 * Closes the search: the field goes and the search text is cleared.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The kind byte is stored for the caller; invoke reads only the view model and the search state.
 */
public final class BackLambda implements Function0<Object> {
    public final DocumentListViewModel viewModel;
    public final MutableState searchState;
    public final byte kind;

    /**
     * The state arrives as Object and is cast here, so a value that is not a MutableState fails
     * when the lambda is built, not when back is pressed.
     */
    public BackLambda(DocumentListViewModel viewModel, Object searchState, byte kind) {
        this.viewModel = viewModel;
        this.searchState = (MutableState) searchState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        searchState.setValue(false);
        // The query is cleared in the view model itself, so anything that reads it there sees the
        // empty text.
        viewModel.setQuery("");
        return Unit.INSTANCE;
    }
}
