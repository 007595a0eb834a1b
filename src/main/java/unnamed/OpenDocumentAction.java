/*
 * A suspend lambda of the main activity (kind 5, on the view model's scope): the document an
 * OPEN_DOCUMENT intent names is opened, if it is stored.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The compiled form of a suspend lambda. label tracks the one suspension point, and the captured
 * id and view model feed viewModel.openDocument.
 */
public final class OpenDocumentAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String documentId;
    public final PreviewViewModel viewModel;
    public final byte kind;
    public int label;

    public OpenDocumentAction(String documentId, PreviewViewModel viewModel, Continuation<Object> completion, byte kind) {
        super(2, completion);
        this.documentId = documentId;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each call builds a fresh copy, so every run starts with label 0 and the same captured id
        // and view model.
        return new OpenDocumentAction(documentId, viewModel, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((OpenDocumentAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A nonzero label means openDocument suspended and has now resumed. throwOnFailure above
        // has already rethrown any failure, so the run just ends.
        if (label != 0) {
            return Unit.INSTANCE;
        }
        // Set before the call, so that resuming this object takes the branch above instead of
        // opening the document again.
        label = 1;
        Object outcome = viewModel.openDocument(documentId, this);
        // COROUTINE_SUSPENDED goes back to the caller, which resumes this object later. Any other
        // outcome means the document was handled at once.
        return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : Unit.INSTANCE;
    }
}
