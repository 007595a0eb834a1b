/*
 * Saves a barcode scan to the app cache as a coroutine body: each found page bitmap becomes a
 * numbered PNG in a per-name folder under "barcodes", followed by a text index. The index text is
 * written to a temporary file and only renamed to "index" after every page and the whole text were
 * written. invoke builds a fresh copy through create and runs invokeSuspend, which does all the file
 * work.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

public final class BarcodeSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThumbnailCacheStore context;
    public final String fileName;
    public final BarcodeScan scan;
    public final String scanId;

    public BarcodeSaver(ThumbnailCacheStore store, String name, BarcodeScan barcodeScan, String id, Continuation continuation) {
        super(2, continuation);
        this.context = store;
        this.fileName = name;
        this.scan = barcodeScan;
        this.scanId = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        BarcodeSaver saver = (BarcodeSaver) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BarcodeScan barcodeScan = this.scan;
        String id = this.scanId;
        return new BarcodeSaver(context, this.fileName, barcodeScan, id, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List<ThumbnailPage> list;
        BarcodeScan barcodeScan = this.scan;
        list = barcodeScan.found;
        ResultKt.throwOnFailure(obj);
        String name = this.fileName;
        // The folder is the cache directory, then "barcodes", then fileName, so each name gets its
        // own folder of page images and its index.
        File file = new File(new File(context.context.getCacheDir(), "barcodes"), name);
        FilesKt.deleteRecursively(file);
        try {
            file.mkdirs();
            int i = 0;
            for (ThumbnailPage page : list) {
                int next = i + 1;
                // next is taken before this check, so i can only be negative once the counter has
                // overflowed past Integer.MAX_VALUE pages.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Pages are named by their position in found: the first is 0.png and the third is
                // 2.png.
                FileOutputStream stream = new FileOutputStream(new File(file, i + ".png"));
                try {
                    // If compress throws, the stream is closed with the error and the error is
                    // rethrown; on success the stream is closed right after.
                    page.bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(stream, th);
                    throw th;
                }
                stream.close();
                i = next;
            }
            File file2 = new File(file, "index.tmp");
            // The first two index lines are "869-" plus scanId, then pageCount; the page lines
            // follow them.
            List list2 = CollectionsKt.listOf(new String[]{"869-" + this.scanId, String.valueOf(barcodeScan.pageCount)});
            ArrayList list3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (ThumbnailPage page : list) {
                // One line per page: index, 1 or 0 for preselected, then id, so a preselected page
                // with id A at index 3 gives "3 1 A".
                list3.add(page.index + " " + (page.preselected ? 1 : 0) + " " + page.id);
            }
            List lines = CollectionsKt.plus(list2, list3);
            String text = CollectionsKt.joinToString(lines, "\n", "", "", -1, "...", null);
            Charset charset = Charsets.UTF_8;
            FileOutputStream stream2 = new FileOutputStream(file2);
            try {
                stream2.write(text.getBytes(charset));
            } catch (Throwable th) {
                CloseableKt.closeFinally(stream2, th);
                throw th;
            }
            stream2.close();
            // the index is written under a temporary name and only then moved into place
            if (!file2.renameTo(new File(file, "index"))) {
                throw new IOException("Couldn't save the barcode scan of " + name);
            }
        } catch (IOException e) {
            FilesKt.deleteRecursively(file);
        }
        return Unit.INSTANCE;
    }
}
