/*
 * Acts on the request's id when invoked. Opcode 0 gives it, with the list's view model, to an
 * ArchiveReminderLambda launched in the view model's scope (the document becomes the quick settings
 * tile's); 1 calls process with a list of it; 2 does the same with false; any other opcode uses
 * true. It always returns Unit.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OpActionTask implements Function0 {
    public final DocumentListViewModel handler;
    public final DocItem request;
    public final byte opcode;

    public OpActionTask(DocumentListViewModel edit, DocItem item, byte index) {
        this.opcode = index;
        this.handler = edit;
        this.request = item;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        DocItem request = this.request;
        switch (this.opcode) {
            case 0:
                String name = request.id;
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.handler), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArchiveReminderLambda(name, this.handler, null, (byte) 19));
                break;
            case 1:
                this.handler.process(CollectionsKt.listOf(request.id));
                break;
            case 2:
                this.handler.process(CollectionsKt.listOf(request.id), false);
                break;
            default:
                this.handler.process(CollectionsKt.listOf(request.id), true);
                break;
        }
        return unit;
    }
}
