/*
 * Runs one of thirteen background bodies chosen by caseId, each on the two objects given at
 * construction. d builds a fresh copy through s with the new completion and calls u on it, and u
 * executes the body for that case. The bodies delete cached or stored files, derive a document
 * name from a Uri, list widgets showing a document, cancel timers, decrypt a PDF in place or
 * toggle a window flag. Any throwable from a body propagates unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.Lifecycle;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import me.raltenor.pdfwallet.widget.WidgetConfigActivity;

public final class PdfWalletTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must match the argument types that s and u cast to for the case; a mismatch fails with
     * ClassCastException.
     */
    public final byte caseId;
    public final Object arg1;
    public final Object arg2;

    public PdfWalletTask(Object first, Object second, Continuation completion, byte caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.arg1 = first;
        this.arg2 = second;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        Object result = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation completion = (Continuation) completionArg;
        // Cases 1, 3, 4 and 8 return the body's value; the others discard it and return u94.a.
        switch (caseId) {
            case 0:
                ((PdfWalletTask) create(scope, completion)).invokeSuspend(result);
                break;
            case 1:
                result = ((PdfWalletTask) create(scope, completion)).invokeSuspend(result);
                break;
            case 2:
                ((PdfWalletTask) create(scope, completion)).invokeSuspend(result);
                break;
            case 3:
                result = ((PdfWalletTask) create(scope, completion)).invokeSuspend(result);
                break;
            case 4:
                result = ((PdfWalletTask) create(scope, completion)).invokeSuspend(result);
                break;
            case 5:
                ((PdfWalletTask) create(scope, completion)).invokeSuspend(result);
                break;
            case 6:
                ((PdfWalletTask) create(scope, completion)).invokeSuspend(result);
                break;
            case 7:
                ((PdfWalletTask) create(scope, completion)).invokeSuspend(result);
                break;
            case 8:
                result = ((PdfWalletTask) create(scope, completion)).invokeSuspend(result);
                break;
            case 9:
                ((PdfWalletTask) create(scope, completion)).invokeSuspend(result);
                break;
            case 10:
                ((PdfWalletTask) create(scope, completion)).invokeSuspend(result);
                break;
            case 11:
                ((PdfWalletTask) create(scope, completion)).invokeSuspend(result);
                break;
            default:
                ((PdfWalletTask) create(scope, completion)).invokeSuspend(result);
                break;
        }
        return result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Object second = this.arg2;
        Object first = this.arg1;
        Continuation task;
        // The copy keeps caseId and both arguments and changes only the completion; the casts
        // check the argument types before any body runs.
        switch (caseId) {
            case 0:
                task = new PdfWalletTask((List) first, (ThumbnailCacheStore) second, completion, (byte) 0);
                break;
            case 1:
                task = new PdfWalletTask((Uri) first, (DocumentImporter) second, completion, (byte) 1);
                break;
            case 2:
                task = new PdfWalletTask((List) first, (DocumentStore) second, completion, (byte) 2);
                break;
            case 3:
                task = new PdfWalletTask((DocumentStore) first, (Set) second, completion, (byte) 3);
                break;
            case 4:
                task = new PdfWalletTask((ThumbnailWidgetUpdater) first, (String) second, completion, (byte) 4);
                break;
            case 5:
                task = new PdfWalletTask((String) first, (TimerHandle) second, completion, (byte) 5);
                break;
            case 6:
                task = new PdfWalletTask((DocumentStore) first, (String) second, completion, (byte) 6);
                break;
            case 7:
                task = new PdfWalletTask((ArrayList) first, (SnapshotStateList) second, completion, (byte) 7);
                break;
            case 8:
                task = new PdfWalletTask((File) first, (String) second, completion, (byte) 8);
                break;
            case 9:
                task = new PdfWalletTask((LifecycleTargetHolder) first, (Lifecycle.State) second, completion, (byte) 9);
                break;
            case 10:
                task = new PdfWalletTask((TileStateHolder) first, (SharedTileEntry) second, completion, (byte) 10);
                break;
            case 11:
                task = new PdfWalletTask((KeyedTimerHandles) first, (TimerHandleKey) second, completion, (byte) 11);
                break;
            default:
                task = new PdfWalletTask((CertificateState) first, (WidgetConfigActivity) second, completion, (byte) 12);
        }
        return task;
    }

    @Override
    public final Object invokeSuspend(Object fn) {
        try {
            Unit unit = Unit.INSTANCE;
            Object obj;
            switch (caseId) {
                case 0: {
                    // Every case calls ResultKt.throwOnFailure on the incoming value before doing any work.
                    ResultKt.throwOnFailure(fn);
                    Iterable<String> iterable = (List) arg1;
                    ThumbnailCacheStore barcodeCache = (ThumbnailCacheStore) arg2;
                    // Each name is resolved under the cache directory's barcodes folder and handed
                    // to deleteRecursively.
                    for (String str : iterable) {
                        Context context = barcodeCache.context;
                        kotlin.io.FilesKt.deleteRecursively(new File(new File(context.getCacheDir(), "barcodes"), str));
                    }
                    obj = unit;
                    break;
                }
                case 1: {
                    ResultKt.throwOnFailure(fn);
                    Uri uri = (Uri) arg1;
                    String scheme = uri.getScheme();
                    String name;
                    // Content URIs are queried for their _display_name column; other URIs use the
                    // last element of their path.
                    if (scheme != null && scheme.equals("content")) {
                        DocumentImporter importer = (DocumentImporter) arg2;
                        Object queried;
                        try {
                            Cursor cursor = importer.context.getContentResolver()
                                    .query(uri, new String[]{"_display_name"}, null, null, null);
                            if (cursor == null) {
                                queried = null;
                            } else {
                                try {
                                    // An empty cursor gives null; an error while reading is passed
                                    // with the cursor to closeFinally and rethrown, and the outer catch
                                    // turns it into a failed Result.
                                    queried = cursor.moveToFirst() ? cursor.getString(0) : null;
                                } catch (Throwable e) {
                                    kotlin.io.CloseableKt.closeFinally(cursor, e);
                                    throw e;
                                }
                                cursor.close();
                            }
                        } catch (Throwable exception) {
                            // A failed query is kept as a failed Result and then read as no name, so the
                            // result falls back to an empty string.
                            queried = ResultKt.createFailure(exception);
                        }
                        name = (String) (queried instanceof kotlin.Result.Failure ? null : queried);
                    } else {
                        String path = uri.getPath();
                        if (path != null) {
                            name = new File(path).getName();
                        } else {
                            name = null;
                        }
                    }
                    obj = null;
                    if (name != null) {
                        // When the name ends with .pdf (ignoring case), the last four characters are
                        // dropped: boarding.pdf (12 characters) becomes boarding.
                        if (kotlin.text.StringsKt.endsWith(name, ".pdf", true)) {
                            int count = name.length() - 4;
                            if (count < 0) {
                                count = 0;
                            }
                            if (count < 0) {
                                throw new IllegalArgumentException("Requested character count " + count + " is less than zero.");
                            }
                            int length = name.length();
                            obj = name.substring(0, count > length ? length : count);
                        } else {
                            obj = name;
                        }
                    }
                    // A missing name becomes the empty string, so this case never returns null.
                    if (obj == null) {
                        obj = "";
                    }
                    break;
                }
                case 2: {
                    ResultKt.throwOnFailure(fn);
                    Iterable<String> iterable2 = (List) arg1;
                    DocumentStore documentStore = (DocumentStore) arg2;
                    for (String str2 : iterable2) {
                        // Delete results are ignored, so a missing file does not stop the loop.
                        documentStore.getFile(str2).delete();
                    }
                    obj = unit;
                    break;
                }
                case 3: {
                    ResultKt.throwOnFailure(fn);
                    DocumentStore documentStore2 = (DocumentStore) arg1;
                    Context context2 = documentStore2.context;
                    File filesDir = context2.getFilesDir();
                    Set set = (Set) arg2;
                    // Deletes stored files accepted by FileNameSetFilter for the set; a null
                    // listing skips this step.
                    File[] storedFiles = filesDir.listFiles(new FileNameSetFilter(set));
                    if (storedFiles != null) {
                        for (File storedFile : storedFiles) {
                            storedFile.delete();
                        }
                    }
                    // Deletes cache files accepted by RestoreZipFilter; the result is u94.a only
                    // when this listing succeeds and null when listFiles returns null.
                    File[] cachedFiles = context2.getCacheDir().listFiles(new RestoreZipFilter());
                    if (cachedFiles != null) {
                        for (File cachedFile : cachedFiles) {
                            cachedFile.delete();
                        }
                        obj = unit;
                    } else {
                        obj = null;
                    }
                    break;
                }
                case 4: {
                    ResultKt.throwOnFailure(fn);
                    ThumbnailWidgetUpdater thumbnailWidgetUpdater = (ThumbnailWidgetUpdater) arg1;
                    // Keeps each widget id whose preference, stored under the id's decimal string,
                    // matches documentId, then converts the list to an int array.
                    int[] widgetIds = thumbnailWidgetUpdater.appWidgetManager.getAppWidgetIds(thumbnailWidgetUpdater.widgetComponent);
                    String documentId = (String) arg2;
                    ArrayList listArrayList = new ArrayList<>();
                    for (int widgetId : widgetIds) {
                        if (Intrinsics.areEqual(thumbnailWidgetUpdater.getPreferences().getString(String.valueOf(widgetId), null), documentId)) {
                            listArrayList.add(Integer.valueOf(widgetId));
                        }
                    }
                    obj = kotlin.collections.CollectionsKt.toIntArray(listArrayList);
                    break;
                }
                case 5:
                    ResultKt.throwOnFailure(fn);
                    // The timer is cancelled only when the string is empty.
                    if (((String) arg1).length() == 0) {
                        TimerHandle.cancel((TimerHandle) arg2);
                    }
                    obj = unit;
                    break;
                case 6: {
                    ResultKt.throwOnFailure(fn);
                    DocumentStore fileStore = (DocumentStore) arg1;
                    String fileName = (String) arg2;
                    // Deletes the named file from the files directory only when it exists.
                    if (fileStore.getFile(fileName).exists()) {
                        fileStore.getFile(fileName).delete();
                    }
                    obj = unit;
                    break;
                }
                case 7: {
                    ResultKt.throwOnFailure(fn);
                    ArrayList arrayList = (ArrayList) arg1;
                    SnapshotStateList node = (SnapshotStateList) arg2;
                    // Returns null when the list has elements and u94.a when it is empty.
                    if (arrayList.size() > 0) {
                        if (arrayList.get(0) == null) {
                            List children = node.toList();
                            new ArrayList<>(children.size());
                            if (children.size() <= 0) {
                                throw null;
                            }
                            children.get(0);
                            CastThrowHelper.c();
                        } else {
                            CastThrowHelper.c();
                        }
                        obj = null;
                    } else {
                        obj = unit;
                    }
                    break;
                }
                case 8: {
                    ResultKt.throwOnFailure(fn);
                    File file = (File) arg1;
                    // Writes the decrypted document to a temporary file and moves it over the original.
                    File tempFile = File.createTempFile("decrypted", ".pdf", file.getAbsoluteFile().getParentFile());
                    try {
                        PDDocument document;
                        try {
                            document = PDDocument.load(file, (String) arg2);
                        } catch (InvalidPasswordException e) {
                            // A wrong password returns false;
                            // the finally block still removes the temporary file.
                            return Boolean.FALSE;
                        }
                        try {
                            document.setAllSecurityToBeRemoved(true);
                            FileOutputStream stream = new FileOutputStream(Objects.requireNonNull(tempFile));
                            try {
                                // On a write error, the stream and then the document are passed to
                                // closeFinally with the error before it is rethrown.
                                document.save(stream);
                            } catch (Throwable e) {
                                kotlin.io.CloseableKt.closeFinally(stream, e);
                                throw e;
                            }
                            stream.close();
                        } catch (Throwable e) {
                            kotlin.io.CloseableKt.closeFinally(document, e);
                            throw e;
                        }
                        // Both the stream and the document are closed before the rename.
                        document.close();
                        // A failed rename raises IllegalStateException, and the temporary copy is
                        // then deleted in finally.
                        if (!tempFile.renameTo(file)) {
                            throw new IllegalStateException(("Couldn't replace " + file.getName() + " with its decrypted copy").toString());
                        }
                        return Boolean.TRUE;
                    } finally {
                        // After a successful rename the temporary path no longer exists, so this
                        // delete matters only on the error and false paths.
                        tempFile.delete();
                    }
                }
                case 9: {
                    ResultKt.throwOnFailure(fn);
                    LifecycleTargetHolder target = (LifecycleTargetHolder) arg1;
                    // Assigns the uw1 before calling a, so that call sees it.
                    target.l = (Lifecycle.State) arg2;
                    target.a();
                    obj = unit;
                    break;
                }
                case 10: {
                    ResultKt.throwOnFailure(fn);
                    TileStateHolder tileStateHolder = (TileStateHolder) arg1;
                    if (tileStateHolder.getTiles().isEmpty()) {
                        // Once no tiles remain, the owner is removed from the repository's r.
                        tileStateHolder.repository.r.remove(tileStateHolder.owner);
                    }
                    obj = unit;
                    break;
                }
                case 11: {
                    ResultKt.throwOnFailure(fn);
                    // Fetches the timer through m.get with the TimerHandleKey's d; a null result is ignored.
                    TimerHandle timerHandle = (TimerHandle) ((KeyedTimerHandles) arg1).m.get(((TimerHandleKey) arg2).d);
                    if (timerHandle != null) {
                        TimerHandle.cancel(timerHandle);
                    }
                    obj = unit;
                    break;
                }
                default: {
                    ResultKt.throwOnFailure(fn);
                    boolean secure = ((CertificateState) arg1).isSecure();
                    WidgetConfigActivity widgetConfigActivity = (WidgetConfigActivity) arg2;
                    // Adds window flag 8192 when the state is secure and clears it otherwise, so
                    // the window follows each change.
                    if (secure) {
                        widgetConfigActivity.getWindow().addFlags(8192);
                    } else {
                        widgetConfigActivity.getWindow().clearFlags(8192);
                    }
                    obj = unit;
                    break;
                }
            }
            return obj;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable leaves
        // unchanged; callers write throw sneakyThrow(...) only so their code compiles.
        throw (T) thrown;
    }
}
