/*
 * Runs one of six suspend bodies picked by variant. Variant 0 deletes a URI quietly, 1 reports
 * whether deletion worked, 2, 4 and the default launch child coroutines, and 3 writes a
 * transformed settings state's changed fields into a map holder. invoke always makes a fresh
 * instance through create, which copies first, second and variant and stores the scope or holder
 * as receiver, then runs invokeSuspend with Unit. Variants 0, 3 and 4 return Unit from invoke
 * whatever the body gave, while 1, 2 and the default pass the body's result through.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.Map;

public final class DeleteDocumentCoroutine extends TypedContinuation implements SuspendFunction {
    /**
     * Only create sets this field. invokeSuspend casts it to the scope or map holder its branch
     * needs, so an instance not made by create has it null.
     */
    public Object receiver;
    /**
     * Selects the branch in invoke, create and invokeSuspend, and it also fixes the types that
     * first and second must have.
     */
    public final byte variant;
    public final Object first;
    public final Object second;

    public DeleteDocumentCoroutine(Object first, Object second, Continuation completion, byte variant) {
        super(2, completion);
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                // A new coroutine per call gives each run its own receiver, so the same instance
                // can be invoked repeatedly.
                DeleteDocumentCoroutine coroutine = (DeleteDocumentCoroutine) this.create((Continuation) p2, (CoroutineScope2) p1);
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                Unit unit = Unit.INSTANCE;
                DeleteDocumentCoroutine coroutine = (DeleteDocumentCoroutine) this.create((Continuation) p2, (CoroutineScope2) p1);
                return coroutine.invokeSuspend(unit);
            }
            case 2: {
                Unit unit = Unit.INSTANCE;
                DeleteDocumentCoroutine coroutine = (DeleteDocumentCoroutine) this.create((Continuation) p2, (CoroutineScope2) p1);
                return coroutine.invokeSuspend(unit);
            }
            case 3: {
                Unit unit = Unit.INSTANCE;
                // Variant 3 is the only one whose receiver is a MapHolder instead of a scope.
                DeleteDocumentCoroutine coroutine = (DeleteDocumentCoroutine) this.create((Continuation) p2, (MapHolder) p1);
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                Unit unit = Unit.INSTANCE;
                DeleteDocumentCoroutine coroutine = (DeleteDocumentCoroutine) this.create((Continuation) p2, (CoroutineScope2) p1);
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                Unit unit = Unit.INSTANCE;
                DeleteDocumentCoroutine coroutine = (DeleteDocumentCoroutine) this.create((Continuation) p2, (CoroutineScope2) p1);
                return coroutine.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        DeleteDocumentCoroutine continuation;
        switch (this.variant) {
            case 0:
                // Each case casts first and second to the types its invokeSuspend branch reads, so
                // a mismatched constructor argument fails here with ClassCastException.
                continuation = new DeleteDocumentCoroutine((Uri) this.first, (BackupImporter) this.second, completion, (byte) 0);
                continuation.receiver = value;
                return continuation;
            case 1:
                continuation = new DeleteDocumentCoroutine((Uri) this.first, (MultiRoleHolder) this.second, completion, (byte) 1);
                continuation.receiver = value;
                return continuation;
            case 2:
                continuation = new DeleteDocumentCoroutine((Target) this.first, (Source) this.second, completion, (byte) 2);
                continuation.receiver = value;
                return continuation;
            case 3:
                continuation = new DeleteDocumentCoroutine((Function1) this.first, (CoroutineScopes) this.second, completion, (byte) 3);
                continuation.receiver = value;
                return continuation;
            case 4:
                continuation = new DeleteDocumentCoroutine((Source) this.first, (ImeEditor) this.second, completion, (byte) 4);
                continuation.receiver = value;
                return continuation;
            default:
                continuation = new DeleteDocumentCoroutine((Source) this.first, (Handle) this.second, completion, (byte) 5);
                continuation.receiver = value;
                return continuation;
        }
    }

    @Override
    public final Object invokeSuspend(Object input) {
        switch (this.variant) {
            case 0: {
                CoroutineScope2 scope = (CoroutineScope2) this.receiver;
                // throwOnFailure rethrows when the value resumed with is a failure result, before
                // any work begins.
                ResultKt.throwOnFailure(input);
                BackupImporter backupImporter = (BackupImporter) this.second;
                Uri uri = (Uri) this.first;
                // Any Throwable from the deletion is swallowed, so the caller always receives Unit
                // with no sign of success or failure.
                try {
                    DocumentsContract.deleteDocument(backupImporter.context.getContentResolver(), uri);
                } catch (Throwable throwable) {
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = (Context) ((MultiRoleHolder) this.second).primary;
                CoroutineScope2 scope = (CoroutineScope2) this.receiver;
                ResultKt.throwOnFailure(input);
                Uri uri = (Uri) this.first;
                Object result = Boolean.FALSE;
                // Only foreign content URIs are deleted; the app's own provider is skipped.
                if (ComposeUiHelpers.equalsNullable(uri.getScheme(), "content")
                        && !ComposeUiHelpers.equalsNullable(uri.getAuthority(), context.getPackageName() + ".pdffileprovider")) {
                    try {
                        // Document URIs are removed with DocumentsContract.deleteDocument. Other
                        // content URIs go through ContentResolver.delete and count as deleted when
                        // at least one row was removed.
                        boolean deleted = DocumentsContract.isDocumentUri(context, uri);
                        if (deleted) {
                            deleted = DocumentsContract.deleteDocument(context.getContentResolver(), uri);
                        } else {
                            deleted = context.getContentResolver().delete(uri, null, null) > 0;
                        }
                        result = Boolean.valueOf(deleted);
                    } catch (Throwable e) {
                        // An exception is wrapped in Failure and then turned into FALSE, so this
                        // branch only ever returns a Boolean. A file or null scheme returns FALSE
                        // without touching the resolver.
                        result = new Failure(e);
                    }
                    if (result instanceof Failure) {
                        result = Boolean.FALSE;
                    }
                }
                return result;
            }
            case 2: {
                ResultKt.throwOnFailure(input);
                CoroutineScope2 scope = (CoroutineScope2) this.receiver;
                Source source = (Source) this.second;
                Target target = (Target) this.first;
                // Both jobs start concurrently in the receiver scope. Only the second job is
                // returned, and the first is not handed to the caller.
                Async.launch(1, null, scope, new ProcessingBlock(target, source, null, (byte) 1));
                return Async.launch(1, null, scope, new ProcessingBlock(target, source, null, (byte) 2));
            }
            case 3: {
                MapHolder mapHolder = (MapHolder) this.receiver;
                ResultKt.throwOnFailure(input);
                // Reads the current state from the holder and lets the first function produce the
                // updated one. Only fields that differ are written back, so an identity transform
                // leaves the map untouched.
                CertificateState current = CoroutineScopes.read(mapHolder);
                Map map = mapHolder.map;
                CertificateState updated = (CertificateState) ((Function1) this.first).invoke(current);
                // Flags are compared after boxing, while choices are compared and stored by enum
                // name. For example, firstFlag changing from false to true writes true under
                // firstFlagKey, and equal values leave the key as it is.
                if (!Boolean.valueOf(updated.firstFlag).equals(current.firstFlag)) {
                    mapHolder.set(ChannelFlowKt.firstFlagKey, updated.firstFlag);
                }
                if (!ComposeUiHelpers.equalsNullable(updated.firstChoice.name(), current.firstChoice.name())) {
                    mapHolder.set(ChannelFlowKt.firstChoiceKey, updated.firstChoice.name());
                }
                if (!ComposeUiHelpers.equalsNullable(updated.secondChoice.name(), current.secondChoice.name())) {
                    mapHolder.set(ChannelFlowKt.secondChoiceKey, updated.secondChoice.name());
                }
                if (!Boolean.valueOf(updated.secondFlag).equals(current.secondFlag)) {
                    mapHolder.set(ChannelFlowKt.secondFlagKey, updated.secondFlag);
                }
                if (!Boolean.valueOf(updated.thirdFlag).equals(current.thirdFlag)) {
                    mapHolder.set(ChannelFlowKt.thirdFlagKey, updated.thirdFlag);
                }
                if (!ComposeUiHelpers.equalsNullable(updated.amount, current.amount)) {
                    Float f = updated.amount;
                    // A null amount removes the key instead of storing null. ensureMutable runs
                    // first because the removal goes through map directly instead of set.
                    if (f != null) {
                        mapHolder.set(ChannelFlowKt.amountKey, f);
                    } else {
                        mapHolder.ensureMutable();
                        map.remove(ChannelFlowKt.amountKey);
                    }
                }
                if (!Boolean.valueOf(updated.fourthFlag).equals(current.fourthFlag)) {
                    mapHolder.set(ChannelFlowKt.fourthFlagKey, updated.fourthFlag);
                }
                if (!Boolean.valueOf(updated.fifthFlag).equals(current.fifthFlag)) {
                    mapHolder.set(ChannelFlowKt.fifthFlagKey, updated.fifthFlag);
                }
                if (!Boolean.valueOf(updated.sixthFlag).equals(current.sixthFlag)) {
                    mapHolder.set(ChannelFlowKt.sixthFlagKey, updated.sixthFlag);
                }
                if (!Boolean.valueOf(updated.seventhFlag).equals(current.seventhFlag)) {
                    mapHolder.set(ChannelFlowKt.seventhFlagKey, updated.seventhFlag);
                }
                if (!Boolean.valueOf(updated.eighthFlag).equals(current.eighthFlag)) {
                    mapHolder.set(ChannelFlowKt.eighthFlagKey, updated.eighthFlag);
                }
                if (!Boolean.valueOf(updated.ninthFlag).equals(current.ninthFlag)) {
                    mapHolder.set(ChannelFlowKt.ninthFlagKey, updated.ninthFlag);
                }
                if (!Boolean.valueOf(updated.tenthFlag).equals(current.tenthFlag)) {
                    mapHolder.set(ChannelFlowKt.tenthFlagKey, updated.tenthFlag);
                }
                if (!Boolean.valueOf(updated.eleventhFlag).equals(current.eleventhFlag)) {
                    mapHolder.set(ChannelFlowKt.eleventhFlagKey, updated.eleventhFlag);
                }
                if (!ComposeUiHelpers.equalsNullable(updated.thirdChoice.name(), current.thirdChoice.name())) {
                    mapHolder.set(ChannelFlowKt.thirdChoiceKey, updated.thirdChoice.name());
                }
                if (!Boolean.valueOf(updated.twelfthFlag).equals(current.twelfthFlag)) {
                    mapHolder.set(ChannelFlowKt.twelfthFlagKey, updated.twelfthFlag);
                }
                if (!Boolean.valueOf(updated.thirteenthFlag).equals(current.thirteenthFlag)) {
                    mapHolder.set(ChannelFlowKt.thirteenthFlagKey, updated.thirteenthFlag);
                }
                if (!Boolean.valueOf(updated.fourteenthFlag).equals(current.fourteenthFlag)) {
                    mapHolder.set(ChannelFlowKt.fourteenthFlagKey, updated.fourteenthFlag);
                }
                if (!ComposeUiHelpers.equalsNullable(updated.fourthChoice.name(), current.fourthChoice.name())) {
                    mapHolder.set(ChannelFlowKt.fourthChoiceKey, updated.fourthChoice.name());
                }
                if (!Boolean.valueOf(updated.fifteenthFlag).equals(current.fifteenthFlag)) {
                    mapHolder.set(ChannelFlowKt.fifteenthFlagKey, updated.fifteenthFlag);
                }
                if (!ComposeUiHelpers.equalsNullable(updated.fifthChoice.name(), current.fifthChoice.name())) {
                    mapHolder.set(ChannelFlowKt.fifthChoiceKey, updated.fifthChoice.name());
                }
                if (!ComposeUiHelpers.equalsNullable(updated.sixthChoice.name(), current.sixthChoice.name())) {
                    mapHolder.set(ChannelFlowKt.sixthChoiceKey, updated.sixthChoice.name());
                }
                if (!Boolean.valueOf(updated.sixteenthFlag).equals(current.sixteenthFlag)) {
                    mapHolder.set(ChannelFlowKt.sixteenthFlagKey, updated.sixteenthFlag);
                }
                // Text follows the same rule as amount: it is set when non-null and its key is
                // removed when it became null.
                if (!ComposeUiHelpers.equalsNullable(updated.text, current.text)) {
                    String str = updated.text;
                    if (str != null) {
                        mapHolder.set(ChannelFlowKt.textKey, str);
                    } else {
                        mapHolder.ensureMutable();
                        map.remove(ChannelFlowKt.textKey);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ResultKt.throwOnFailure(input);
                CoroutineScope2 scope = (CoroutineScope2) this.receiver;
                ImeEditor imeEditor = (ImeEditor) this.second;
                Handle handle = imeEditor.handle;
                Source source = (Source) this.first;
                // One selection handle manager is shared by the transfer and action coroutines.
                // All three jobs run concurrently, and this branch returns Unit as soon as they
                // are launched.
                TextFieldSelectionHandleManager textFieldSelectionHandleManager = new TextFieldSelectionHandleManager(handle, imeEditor, (byte) 18);
                Async.launch(1, null, scope, new StepBlock(source, handle, null, (byte) 0));
                Async.launch(1, null, scope, new TransferCoroutine(source, handle, textFieldSelectionHandleManager, imeEditor, null, (byte) 8));
                Async.launch(1, null, scope, new CoroutineAction(source, textFieldSelectionHandleManager, handle, null, (byte) 16));
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(input);
                CoroutineScope2 scope = (CoroutineScope2) this.receiver;
                Handle handle = (Handle) this.second;
                Source source = (Source) this.first;
                // Three StepBlock variants run concurrently on the same source and handle, and the
                // value returned is the last job launched.
                Async.launch(1, null, scope, new StepBlock(source, handle, null, (byte) 1));
                Async.launch(1, null, scope, new StepBlock(source, handle, null, (byte) 2));
                return Async.launch(1, null, scope, new StepBlock(source, handle, null, (byte) 3));
            }
        }
    }
}
