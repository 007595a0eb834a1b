/*
 * Holds several suspend bodies in a single continuation class, each reading its inputs from first,
 * second and third. invoke builds a fresh task through create and runs invokeSuspend on it with
 * Unit. create copies the captured fields, and for labels 0, 3 and 6 and the default it stores
 * invoke's argument as first. The bodies delete a document, decode barcodes in a bitmap region
 * with ZxingCpp, load a cached barcode entry, query a display name, delete a duplicate cache file,
 * prune a selection, launch two saves, and copy reader results into metadata.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.DocumentsContract;

import de.markusfisch.android.zxingcpp.ZxingCpp;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Suspend lambda bodies that share one class; {@link #label} selects which body runs.
 */
public final class SuspendTask extends ContinuationImpl implements Function2Like {
    public final byte label;
    public final Object second;
    public final Object third;
    /**
     * first is not final because create fills it after construction for the labels that take
     * invoke's argument.
     */
    public Object first;

    public SuspendTask(Object first, Object second, Object third, Continuation completion, byte label) {
        super(2, completion);
        this.label = label;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Unit unit = Unit.INSTANCE;
        // Labels 0 and 5 and the default discard the body's result and return Unit, while the
        // other labels pass the body's result back to the caller.
        switch (label) {
            case 0:
                ((SuspendTask) create((Continuation) completion, value)).invokeSuspend(unit);
                return unit;
            case 1:
                return ((SuspendTask) create((Continuation) completion, value)).invokeSuspend(unit);
            case 2:
                return ((SuspendTask) create((Continuation) completion, value)).invokeSuspend(unit);
            case 3:
                return ((SuspendTask) create((Continuation) completion, value)).invokeSuspend(unit);
            case 4:
                return ((SuspendTask) create((Continuation) completion, value)).invokeSuspend(unit);
            case 5:
                ((SuspendTask) create((Continuation) completion, value)).invokeSuspend(unit);
                return unit;
            case 6:
                return ((SuspendTask) create((Continuation) completion, value)).invokeSuspend(unit);
            default:
                ((SuspendTask) create((Continuation) completion, value)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Each call returns a new task, so the receiving instance's fields are never changed by
        // running a body.
        switch (label) {
            case 0: {
                SuspendTask task = new SuspendTask(second, third, completion, (byte) 0);
                task.first = value;
                return task;
            }
            case 1:
                // Labels 1, 2, 4 and 5 copy all three captured fields and ignore value.
                return new SuspendTask(first, second, third, completion, (byte) 1);
            case 2:
                return new SuspendTask(first, second, third, completion, (byte) 2);
            case 3: {
                SuspendTask task = new SuspendTask(second, third, completion, (byte) 3);
                task.first = value;
                return task;
            }
            case 4:
                return new SuspendTask(first, second, third, completion, (byte) 4);
            case 5:
                return new SuspendTask(first, second, third, completion, (byte) 5);
            case 6: {
                SuspendTask task = new SuspendTask(second, third, completion, (byte) 6);
                task.first = value;
                return task;
            }
            default: {
                SuspendTask task = new SuspendTask(second, third, completion, (byte) 7);
                task.first = value;
                return task;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (label) {
            case 0: {
                // Every body rethrows a failure passed in as result before doing any work.
                ResultKt.throwOnFailure(result);
                BackupImporter backupImporter = (BackupImporter) second;
                Uri uri = (Uri) third;
                try {
                    // Any error while deleting is swallowed, and the body returns Unit whether or
                    // not the document was removed.
                    DocumentsContract.deleteDocument(backupImporter.context.getContentResolver(), uri);
                } catch (Throwable ignored) {
                    // deleting the document is best effort
                }
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                Bitmap bitmap = (Bitmap) second;
                Rect rect = (Rect) third;
                try {
                    // A null result becomes an empty list, while an exception or OutOfMemoryError
                    // gives null, so a caller can tell "nothing found" apart from "decoding
                    // failed".
                    Iterable<ZxingCpp.Result> readResults = ZxingCpp.INSTANCE.readBitmap(bitmap, rect, 0, ReaderDefaults.options);
                    if (readResults == null) {
                        return EmptyList.INSTANCE;
                    }
                    // collectionSizeOrDefault uses the real size when the iterable is a collection
                    // and 10 otherwise, only to size the list.
                    ArrayList barcodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(readResults, 10));
                    for (ZxingCpp.Result readResult : readResults) {
                        barcodes.add(new BarcodeResult(readResult, rect));
                    }
                    return barcodes;
                } catch (Exception | OutOfMemoryError e) {
                    // a failed decode yields no result
                    return null;
                }
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                BarcodeCache barcodeCache = (BarcodeCache) first;
                // The entry lives in cacheDir/barcodes/<second>: its index file holds the header,
                // then a count, then one integer per image, and the images are named 0.png, 1.png
                // and so on.
                File file = new File(barcodeCache.context.getCacheDir(), "barcodes");
                File entryDir = new File(file, (String) second);
                ArrayList readLines;
                try {
                    readLines = FilesKt.readLines(new File(entryDir, "index"));
                } catch (IOException e) {
                    return null;
                }
                // the first line must match the expected cache header
                if (CollectionsKt.areEqual(IterablesKt.firstOrNull(readLines), "860-" + third)) {
                    String countLine = (String) IterablesKt.getOrNull(1, readLines);
                    if (countLine != null) {
                        Integer count = StringsKt.toIntOrNull(countLine);
                        if (count != null) {
                            int intValue = count;
                            // The data lines pair with images by position; for example, the lines
                            // header, 3, 5, 7 pair 5 with 0.png and 7 with 1.png and report a
                            // count of 3.
                            Iterable drop = IterablesKt.drop(2, readLines);
                            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(drop, 10));
                            int index = 0;
                            for (Object line : drop) {
                                Bitmap decodeFile = BitmapFactory.decodeFile(new File(entryDir, index + ".png").getPath());
                                // A missing or undecodable image, or a line that is not an
                                // integer, rejects the whole entry with null.
                                if (decodeFile == null) {
                                    return null;
                                }
                                Integer intOrNull = StringsKt.toIntOrNull((String) line);
                                if (intOrNull == null) {
                                    return null;
                                }
                                arrayList.add(new IndexedBitmap(intOrNull, decodeFile));
                                index++;
                            }
                            return new CachedBarcodes(intValue, arrayList, true);
                        }
                    }
                }
                return null;
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                Context context = (Context) second;
                Uri uri = (Uri) third;
                String displayName;
                try {
                    Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                    if (cursor == null) {
                        displayName = null;
                    } else {
                        try {
                            // The result of moveToFirst is not checked, so an empty cursor fails
                            // in getString, and the outer catch turns that into null.
                            cursor.moveToFirst();
                            displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        } catch (Throwable t) {
                            // On failure the cursor is closed with the error attached and the
                            // error is rethrown; on success it is closed normally.
                            ContainerHelpers.closeFinally(cursor, t);
                            throw t;
                        }
                        cursor.close();
                    }
                } catch (Throwable t) {
                    // any failure while querying yields no name
                    displayName = null;
                }
                return displayName;
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                CacheDirectory cacheDirectory = (CacheDirectory) first;
                File fileFor = cacheDirectory.fileFor(((CacheKey) second).name);
                // The file's bytes are read only when a candidate of equal length turns up, and at
                // most once.
                LazyValue contents = new LazyValue(new FileReadTask(fileFor, (byte) 0));
                Object match = null;
                Iterator iterator = ((List) third).iterator();
                // look for another entry with identical contents
                while (true) {
                    if (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        // Lengths are compared first so that a full byte comparison is done only
                        // for same-sized files.
                        if (cacheDirectory.fileFor((String) candidate).length() == fileFor.length() && Arrays.equals(VectorMath.readBytes(cacheDirectory.fileFor((String) candidate)), (byte[]) contents.getValue())) {
                            match = candidate;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                String duplicate = (String) match;
                if (duplicate == null) {
                    return null;
                }
                // When a candidate has identical contents, this entry's file is deleted and the
                // candidate's name is returned; otherwise the result is null and nothing is
                // deleted.
                fileFor.delete();
                return duplicate;
            }
            case 5: {
                ResultKt.throwOnFailure(result);
                Selection selection = (Selection) first;
                // A null selection leaves both values untouched.
                if (selection != null) {
                    MutableValue selectedValue = (MutableValue) second;
                    MutableValue currentValue = (MutableValue) third;
                    Iterable options = selection.options;
                    ArrayList optionNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
                    for (SelectionOption option : (Iterable<SelectionOption>) options) {
                        optionNames.add(option.name);
                    }
                    Set set = IterablesKt.toSet(optionNames);
                    ArrayList kept = new ArrayList<>();
                    // Selected items are kept only when they name a current option, and their
                    // order is preserved; for example, options a and b with selection [a, c] leave
                    // [a], while a selection of [c] leaves [] and clears currentValue.
                    for (Object item : (List) selectedValue.getValue()) {
                        if (set.contains(item)) {
                            kept.add(item);
                        }
                    }
                    selectedValue.setValue(kept);
                    if (((List) selectedValue.getValue()).isEmpty()) {
                        currentValue.setValue(null);
                    }
                }
                return unit;
            }
            case 6: {
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) first;
                BarcodeEntries barcodeEntries = (BarcodeEntries) second;
                EntryUri entryUri = (EntryUri) third;
                // Both SaveAction coroutines are launched in the scope without waiting for either,
                // and the value of the second launch is returned.
                Coroutines.launch(coroutineScope, null, new SaveAction(barcodeEntries, entryUri, null, (byte) 1), 1);
                return Coroutines.launch(coroutineScope, null, new SaveAction(barcodeEntries, entryUri, null, (byte) 2), 1);
            }
            default: {
                MutableMetadata metadata = (MutableMetadata) first;
                ResultKt.throwOnFailure(result);
                // The metadata is wrapped and mapped through the ResultMapper in third, and each
                // field of the result is written back under its key.
                ReaderResult readerResult = (ReaderResult) ((ResultMapper) third).map(MetadataStore.wrap(metadata));
                metadata.put(MetadataKeys.TEXT, readerResult.text);
                // Enum fields are stored by their name() strings, while the other fields are
                // stored as they are.
                metadata.put(MetadataKeys.FORMAT, readerResult.format.name());
                metadata.put(MetadataKeys.CONTENT_TYPE, readerResult.contentType.name());
                metadata.put(MetadataKeys.BYTES, readerResult.bytes);
                metadata.put(MetadataKeys.NUM_BITS, readerResult.numBits);
                metadata.put(MetadataKeys.EC_LEVEL, readerResult.ecLevel);
                metadata.put(MetadataKeys.ORIENTATION, readerResult.orientation);
                metadata.put(MetadataKeys.POSITION, readerResult.position);
                metadata.put(MetadataKeys.SEQUENCE_SIZE, readerResult.sequenceSize);
                metadata.put(MetadataKeys.SEQUENCE_INDEX, readerResult.sequenceIndex);
                metadata.put(MetadataKeys.SEQUENCE_ID, readerResult.sequenceId);
                metadata.put(MetadataKeys.READER_INIT, readerResult.readerInit);
                metadata.put(MetadataKeys.SYMBOLOGY, readerResult.symbology.name());
                metadata.put(MetadataKeys.LINE_COUNT, readerResult.lineCount);
                metadata.put(MetadataKeys.LINE_INDEX, readerResult.lineIndex);
                metadata.put(MetadataKeys.ENCODING, readerResult.encoding.name());
                metadata.put(MetadataKeys.ERROR_LEVEL, readerResult.errorLevel.name());
                metadata.put(MetadataKeys.DECODE_MODE, readerResult.decodeMode.name());
                return unit;
            }
        }
    }

    /**
     * Leaves first null; create assigns it afterwards for the labels that need it.
     */
    public SuspendTask(Object second, Object third, Continuation completion, byte label) {
        super(2, completion);
        this.label = label;
        this.second = second;
        this.third = third;
    }
}
