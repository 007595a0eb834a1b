/*
 * Runs one of five coroutine bodies selected by kind, carrying their inputs in three untyped
 * slots. Kind 0 decodes barcodes inside a rectangle of a bitmap. Kind 1 reloads cached thumbnail
 * pages from an index file. Kind 2 finds a byte-identical file and deletes the new copy. Kind 3
 * prunes a selection to ids still present. The default kind restores scroll position on every run
 * after the first. invoke always goes through create, which casts the slots to the kind's types,
 * before invokeSuspend runs the body.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import androidx.compose.runtime.MutableState;

import de.markusfisch.android.zxingcpp.ZxingCpp;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class BarcodeReadContinuation extends SuspendLambda implements BinaryFunction {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public BarcodeReadContinuation(Object first, Object second, Object third, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        byte b = this.kind;
        Unit unit = UnitValue.INSTANCE;
        CoroutineScope scope = (CoroutineScope) scopeObject;
        Continuation continuation = (Continuation) continuationObject;
        switch (b) {
            case 0:
                // Kinds 0 to 2 return their body's result to the caller. Kinds 3 and 4 run for
                // effect and return Unit.
                return ((BarcodeReadContinuation) create(scope, continuation)).invokeSuspend(unit);
            case 1:
                return ((BarcodeReadContinuation) create(scope, continuation)).invokeSuspend(unit);
            case 2:
                return ((BarcodeReadContinuation) create(scope, continuation)).invokeSuspend(unit);
            case 3:
                ((BarcodeReadContinuation) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((BarcodeReadContinuation) create(scope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte b = this.kind;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (b) {
            case 0:
                ScannerHelper request = (ScannerHelper) third;
                Bitmap bitmap = (Bitmap) second;
                return new BarcodeReadContinuation((Rect) first, bitmap, request, continuation, (byte) 0);
            case 1:
                ThumbnailCacheStore imageSource = (ThumbnailCacheStore) third;
                return new BarcodeReadContinuation((String) first, (String) second, imageSource, continuation, (byte) 1);
            case 2:
                DocumentStore repository = (DocumentStore) third;
                return new BarcodeReadContinuation((List) first, (FileRef) second, repository, continuation, (byte) 2);
            case 3:
                PageInfo pageInfo = (PageInfo) third;
                MutableState selected = (MutableState) second;
                return new BarcodeReadContinuation((MutableState) first, selected, pageInfo, continuation, (byte) 3);
            default:
                ScanState state = (ScanState) third;
                ScanCallbacks callbacks = (ScanCallbacks) second;
                return new BarcodeReadContinuation((ScanSource) first, callbacks, state, continuation, (byte) 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte b = this.kind;
        Object obj = null;
        switch (b) {
            case 0:
                ResultKt.throwOnFailure(result);
                Bitmap bitmap = (Bitmap) this.second;
                Rect rect = (Rect) this.first;
                try {
                    Iterable iterable = ZxingCpp.INSTANCE.readBitmap(bitmap, rect, 0, new ZxingCpp.ReaderOptions());
                    // A null decode result becomes an empty list. Each barcode is paired with the
                    // rect it was searched in.
                    if (iterable == null) {
                        obj = EmptyList.INSTANCE;
                    } else {
                        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (ZxingCpp.Result barcode : (Iterable<ZxingCpp.Result>) iterable) {
                            arrayList.add(new BarcodeResult(barcode, rect));
                        }
                        obj = arrayList;
                    }
                    return obj;
                } catch (Exception unused) {
                    return null;
                } catch (OutOfMemoryError unused2) {
                    return null;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                File cacheDir = ((ThumbnailCacheStore) this.third).context.getCacheDir();
                // The cache folder is barcodes/<second> under the app cache directory, and its
                // index file lists the pages.
                File file = new File(new File(cacheDir, "barcodes"), (String) this.second);
                List lines;
                try {
                    // keeps the IOException catch legal in Java
                    if (false) {
                        throw (IOException) null;
                    }
                    lines = FilesKt.readLines(new File(file, "index"), Charsets.UTF_8);
                } catch (IOException e) {
                    return null;
                }
                // The first index line must equal "869-" joined with first. On a mismatch the
                // cache is treated as unusable and null is returned.
                if (!Intrinsics.areEqual(CollectionsKt.firstOrNull(lines), "869-".concat((String) this.first))) {
                    return null;
                } else {
                    String countText = (String) CollectionsKt.getOrNull(lines, 1);
                    if (countText == null) {
                        return null;
                    } else {
                        // The second line must parse as an integer. The following lines describe
                        // one page each.
                        Integer count = StringsKt.toIntOrNull(countText);
                        if (count != null) {
                            int countValue = count.intValue();
                            Iterable entries = CollectionsKt.drop(lines, 2);
                            ArrayList pages = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
                            int i = 0;
                            for (Object line : entries) {
                                int nextIndex = i + 1;
                                // i wraps negative only after Integer overflow, which is reported
                                // as an index overflow.
                                if (i < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                // Splits into at most three parts, so the label may contain
                                // spaces. For example "5 1 My label" gives number 5, flag "1" and
                                // label "My label".
                                List parts = StringsKt.split((String) line, new char[]{' '}, false, 3);
                                if (!(parts.size() == 3)) {
                                    parts = null;
                                }
                                if (parts == null) {
                                    return null;
                                } else {
                                    String numberText = (String) parts.get(0);
                                    String flagText = (String) parts.get(1);
                                    String label = (String) parts.get(2);
                                    // The i-th entry's image is i.png in the same folder. A
                                    // missing or undecodable image makes the whole result null.
                                    File imageFile = new File(file, i + ".png");
                                    Bitmap thumbnail = BitmapFactory.decodeFile(imageFile.getPath());
                                    if (thumbnail == null) {
                                        return null;
                                    } else {
                                        Integer number = StringsKt.toIntOrNull(numberText);
                                        if (number != null) {
                                            // The flag is true only for the exact text "1"; any
                                            // other value, including "0", gives false.
                                            arrayListAdd(pages, number.intValue(), thumbnail, label, Intrinsics.areEqual(flagText, "1"));
                                            i = nextIndex;
                                        } else {
                                            return null;
                                        }
                                    }
                                }
                            }
                            return new BarcodeScan(countValue, 12, pages);
                        }
                        return null;
                    }
                }
            case 2:
                ResultKt.throwOnFailure(result);
                DocumentStore repository = (DocumentStore) this.third;
                File f = repository.file(((FileRef) this.second).name);
                // The target file's bytes are not read until a candidate with the same length is
                // found.
                Lazy lazyBytes = LazyKt.lazy(new FileHasher(f, (byte) 0));
                Iterator it = ((List) this.first).iterator();
                Object found;
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    } else {
                        found = it.next();
                        String candidate = (String) found;
                        // Comparing lengths first avoids reading a candidate's bytes unless it
                        // could match.
                        if (repository.file(candidate).length() == f.length() && Arrays.equals(FilesKt.readBytes(repository.file(candidate)), (byte[]) lazyBytes.getValue())) {
                            break;
                        }
                    }
                }
                String match = (String) found;
                if (match == null) {
                    return null;
                } else {
                    // On a match the duplicate file is deleted and the existing name returned.
                    // With no match the file is kept and null is returned.
                    f.delete();
                    return match;
                }
            case 3:
                ResultKt.throwOnFailure(result);
                PageInfo pageInfo = (PageInfo) this.third;
                // A null page leaves the selection and current value untouched.
                if (pageInfo != null) {
                    MutableState selected = (MutableState) this.second;
                    MutableState current = (MutableState) this.first;
                    Iterable items = pageInfo.items;
                    ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (DocItem item : (Iterable<DocItem>) items) {
                        ids.add(item.id);
                    }
                    Set set = CollectionsKt.toSet(ids);
                    Iterable value = (List) selected.getValue();
                    ArrayList kept = new ArrayList();
                    // Keeps only selected ids that still appear among the page's items, in their
                    // original order.
                    for (Object id : value) {
                        if (set.contains((String) id)) {
                            kept.add(id);
                        }
                    }
                    selected.setValue(kept);
                    // When pruning empties the selection, the current value is cleared as well.
                    if (((List) selected.getValue()).isEmpty()) {
                        current.setValue(null);
                    }
                }
                return UnitValue.INSTANCE;
            default:
                ScanSource source = (ScanSource) this.first;
                ScanCallbacks callbacks = (ScanCallbacks) this.second;
                ResultKt.throwOnFailure(result);
                ScanState state = (ScanState) this.third;
                // The first run only marks the state as started. Later runs, when started is
                // already TRUE, scroll to the saved index and offset; a null started counts as not
                // started.
                if (Intrinsics.areEqual(state.started, Boolean.TRUE)) {
                    callbacks.scrollToIndex(source.indexState.getIntValue());
                    callbacks.offsetTracker.update(source.offsetState.getIntValue());
                }
                state.started = Boolean.TRUE;
                return UnitValue.INSTANCE;
        }
    }

    private static void arrayListAdd(ArrayList pages, int number, Bitmap thumbnail, String label, boolean flag) {
        pages.add(new ThumbnailPage(number, thumbnail, label, flag));
    }
}
