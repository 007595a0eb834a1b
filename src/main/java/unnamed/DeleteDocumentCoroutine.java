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

import androidx.datastore.preferences.core.MutablePreferences;

import java.util.Map;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteDocumentCoroutine extends SuspendLambdaBase implements BinaryFunction {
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
                DeleteDocumentCoroutine coroutine = (DeleteDocumentCoroutine) this.create((Continuation) p2, (CoroutineScope) p1);
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                Unit unit = Unit.INSTANCE;
                DeleteDocumentCoroutine coroutine = (DeleteDocumentCoroutine) this.create((Continuation) p2, (CoroutineScope) p1);
                return coroutine.invokeSuspend(unit);
            }
            case 2: {
                Unit unit = Unit.INSTANCE;
                DeleteDocumentCoroutine coroutine = (DeleteDocumentCoroutine) this.create((Continuation) p2, (CoroutineScope) p1);
                return coroutine.invokeSuspend(unit);
            }
            case 3: {
                Unit unit = Unit.INSTANCE;
                // Variant 3 is the only one whose receiver is a MapHolder instead of a scope.
                DeleteDocumentCoroutine coroutine = (DeleteDocumentCoroutine) this.create((Continuation) p2, (MutablePreferences) p1);
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                Unit unit = Unit.INSTANCE;
                DeleteDocumentCoroutine coroutine = (DeleteDocumentCoroutine) this.create((Continuation) p2, (CoroutineScope) p1);
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                Unit unit = Unit.INSTANCE;
                DeleteDocumentCoroutine coroutine = (DeleteDocumentCoroutine) this.create((Continuation) p2, (CoroutineScope) p1);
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
                continuation = new DeleteDocumentCoroutine((Uri) this.first, (Context) this.second, completion, (byte) 1);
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
                CoroutineScope scope = (CoroutineScope) this.receiver;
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
                Context context = (Context) this.second;
                CoroutineScope scope = (CoroutineScope) this.receiver;
                ResultKt.throwOnFailure(input);
                Uri uri = (Uri) this.first;
                Object result = Boolean.FALSE;
                // Only foreign content URIs are deleted; the app's own provider is skipped.
                if (Intrinsics.areEqual(uri.getScheme(), "content")
                        && !Intrinsics.areEqual(uri.getAuthority(), context.getPackageName() + ".pdffileprovider")) {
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
                CoroutineScope scope = (CoroutineScope) this.receiver;
                Source source = (Source) this.second;
                Target target = (Target) this.first;
                // Both jobs start concurrently in the receiver scope. Only the second job is
                // returned, and the first is not handed to the caller.
                Async.launch(1, null, scope, new ProcessingBlock(target, source, null, (byte) 1));
                return Async.launch(1, null, scope, new ProcessingBlock(target, source, null, (byte) 2));
            }
            case 3: {
                MutablePreferences mapHolder = (MutablePreferences) this.receiver;
                ResultKt.throwOnFailure(input);
                // Reads the current state from the holder and lets the first function produce the
                // updated one. Only fields that differ are written back, so an identity transform
                // leaves the map untouched.
                CertificateState current = CoroutineScopes.read(mapHolder);
                Map map = mapHolder.asMap();
                CertificateState updated = (CertificateState) ((Function1) this.first).invoke(current);
                // Flags are compared after boxing, while choices are compared and stored by enum
                // name. For example, requireAuthentication changing from false to true writes true under
                // requireAuthenticationKey, and equal values leave the key as it is.
                if (!Boolean.valueOf(updated.requireAuthentication).equals(current.requireAuthentication)) {
                    mapHolder.set(ComposeUtils.requireAuthenticationKey, updated.requireAuthentication);
                }
                if (!Intrinsics.areEqual(updated.lockTimeout.name(), current.lockTimeout.name())) {
                    mapHolder.set(ComposeUtils.lockTimeoutKey, updated.lockTimeout.name());
                }
                if (!Intrinsics.areEqual(updated.barcodeSearchMode.name(), current.barcodeSearchMode.name())) {
                    mapHolder.set(ComposeUtils.barcodeSearchModeKey, updated.barcodeSearchMode.name());
                }
                if (!Boolean.valueOf(updated.halfSizeBarcodes).equals(current.halfSizeBarcodes)) {
                    mapHolder.set(ComposeUtils.halfSizeBarcodesKey, updated.halfSizeBarcodes);
                }
                if (!Boolean.valueOf(updated.splitScreen).equals(current.splitScreen)) {
                    mapHolder.set(ComposeUtils.splitScreenKey, updated.splitScreen);
                }
                if (!Intrinsics.areEqual(updated.splitFraction, current.splitFraction)) {
                    Float f = updated.splitFraction;
                    // A null amount removes the key instead of storing null. ensureMutable runs
                    // first because the removal goes through map directly instead of set.
                    if (f != null) {
                        mapHolder.set(ComposeUtils.splitFractionKey, f);
                    } else {
                        mapHolder.remove(ComposeUtils.splitFractionKey);
                    }
                }
                if (!Boolean.valueOf(updated.showViewModeBar).equals(current.showViewModeBar)) {
                    mapHolder.set(ComposeUtils.showViewModeBarKey, updated.showViewModeBar);
                }
                if (!Boolean.valueOf(updated.syncPages).equals(current.syncPages)) {
                    mapHolder.set(ComposeUtils.syncPagesKey, updated.syncPages);
                }
                if (!Boolean.valueOf(updated.reopenAtLastPosition).equals(current.reopenAtLastPosition)) {
                    mapHolder.set(ComposeUtils.reopenAtLastPositionKey, updated.reopenAtLastPosition);
                }
                if (!Boolean.valueOf(updated.showPageNumbers).equals(current.showPageNumbers)) {
                    mapHolder.set(ComposeUtils.showPageNumbersKey, updated.showPageNumbers);
                }
                if (!Boolean.valueOf(updated.generateNewBarcode).equals(current.generateNewBarcode)) {
                    mapHolder.set(ComposeUtils.generateNewBarcodeKey, updated.generateNewBarcode);
                }
                if (!Boolean.valueOf(updated.fullBrightness).equals(current.fullBrightness)) {
                    mapHolder.set(ComposeUtils.fullBrightnessKey, updated.fullBrightness);
                }
                if (!Boolean.valueOf(updated.showWhenLocked).equals(current.showWhenLocked)) {
                    mapHolder.set(ComposeUtils.showOnLockScreenKey, updated.showWhenLocked);
                }
                if (!Boolean.valueOf(updated.preventScreenshots).equals(current.preventScreenshots)) {
                    mapHolder.set(ComposeUtils.preventScreenshotsKey, updated.preventScreenshots);
                }
                if (!Intrinsics.areEqual(updated.themeMode.name(), current.themeMode.name())) {
                    mapHolder.set(ComposeUtils.themeModeKey, updated.themeMode.name());
                }
                if (!Boolean.valueOf(updated.dynamicColor).equals(current.dynamicColor)) {
                    mapHolder.set(ComposeUtils.dynamicColorKey, updated.dynamicColor);
                }
                if (!Boolean.valueOf(updated.invertPdfColors).equals(current.invertPdfColors)) {
                    mapHolder.set(ComposeUtils.invertPdfColorsKey, updated.invertPdfColors);
                }
                if (!Boolean.valueOf(updated.fillPdfWidth).equals(current.fillPdfWidth)) {
                    mapHolder.set(ComposeUtils.fillPdfWidthKey, updated.fillPdfWidth);
                }
                if (!Intrinsics.areEqual(updated.sortOrder.name(), current.sortOrder.name())) {
                    mapHolder.set(ComposeUtils.sortOrderKey, updated.sortOrder.name());
                }
                if (!Boolean.valueOf(updated.manualSortExplained).equals(current.manualSortExplained)) {
                    mapHolder.set(ComposeUtils.manualSortExplainedKey, updated.manualSortExplained);
                }
                if (!Intrinsics.areEqual(updated.tagFilterMode.name(), current.tagFilterMode.name())) {
                    mapHolder.set(ComposeUtils.tagFilterModeKey, updated.tagFilterMode.name());
                }
                if (!Intrinsics.areEqual(updated.viewMode.name(), current.viewMode.name())) {
                    mapHolder.set(ComposeUtils.documentLayoutKey, updated.viewMode.name());
                }
                if (!Boolean.valueOf(updated.deleteImportedFiles).equals(current.deleteImportedFiles)) {
                    mapHolder.set(ComposeUtils.deleteImportedFilesKey, updated.deleteImportedFiles);
                }
                // Text follows the same rule as amount: it is set when non-null and its key is
                // removed when it became null.
                if (!Intrinsics.areEqual(updated.quickSettingsDocumentId, current.quickSettingsDocumentId)) {
                    String str = updated.quickSettingsDocumentId;
                    if (str != null) {
                        mapHolder.set(ComposeUtils.quickSettingsDocumentIdKey, str);
                    } else {
                        mapHolder.remove(ComposeUtils.quickSettingsDocumentIdKey);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ResultKt.throwOnFailure(input);
                CoroutineScope scope = (CoroutineScope) this.receiver;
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
                CoroutineScope scope = (CoroutineScope) this.receiver;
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
