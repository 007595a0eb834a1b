/*
 * Deletes the selected documents and ends selecting.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action that deletes the documents list captured when it was built, then calls clearSelection.
 */
public final class DeleteSelectedLambda implements Function0<Object> {
    public final DocumentListViewModel viewModel;
    public final List documents;
    public final Function0 clearSelection;
    public final byte kind;

    public DeleteSelectedLambda(DocumentListViewModel viewModel, List documents, Function0 clearSelection, byte kind) {
        this.viewModel = viewModel;
        this.documents = documents;
        this.clearSelection = clearSelection;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Delete runs before clearSelection. Both run on every call, and there is no check for an
        // empty list.
        viewModel.delete(documents);
        clearSelection.invoke();
        return Unit.INSTANCE;
    }
}
