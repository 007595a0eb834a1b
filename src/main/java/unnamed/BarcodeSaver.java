/*
 * Saves a barcode scan to the app cache as a coroutine body: each found page bitmap becomes a
 * numbered PNG in a per-name folder under "barcodes", followed by a text index. The index text is
 * written to a temporary file and only renamed to "index" after every page and the whole text were
 * written. d builds a fresh copy through s and runs u, which does all the file work.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class BarcodeSaver extends mr3 implements yc1 {
    public final BarcodeStore context;
    public final String fileName;
    public final BarcodeScan scan;
    public final String scanId;

    public BarcodeSaver(BarcodeStore store, String name, BarcodeScan barcodeScan, String id, ab0 continuation) {
        super(2, continuation);
        this.context = store;
        this.fileName = name;
        this.scan = barcodeScan;
        this.scanId = id;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        hc0 scope = (hc0) obj;
        BarcodeSaver saver = (BarcodeSaver) s((ab0) obj2, scope);
        u94 unit = u94.a;
        saver.u(unit);
        return unit;
    }

    @Override
    public final ab0 s(ab0 continuation, Object obj) {
        BarcodeScan barcodeScan = this.scan;
        String id = this.scanId;
        return new BarcodeSaver(context, this.fileName, barcodeScan, id, continuation);
    }

    @Override
    public final Object u(Object obj) {
        List<ThumbnailPage> list;
        BarcodeScan barcodeScan = this.scan;
        list = barcodeScan.found;
        oa4.S(obj);
        String name = this.fileName;
        // The folder is the cache directory, then "barcodes", then fileName, so each name gets its
        // own folder of page images and its index.
        File file = new File(new File(context.appContext.getCacheDir(), "barcodes"), name);
        j41.S(file);
        try {
            file.mkdirs();
            int i = 0;
            for (ThumbnailPage page : list) {
                int next = i + 1;
                // next is taken before this check, so i can only be negative once the counter has
                // overflowed past Integer.MAX_VALUE pages.
                if (i < 0) {
                    yy.g0();
                    throw null;
                }
                // Pages are named by their position in found: the first is 0.png and the third is
                // 2.png.
                FileOutputStream stream = new FileOutputStream(new File(file, i + ".png"));
                try {
                    // If compress throws, the stream and the error go to hy.n and the error is
                    // rethrown; on success the stream is closed right after.
                    page.bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
                } catch (Throwable th) {
                    hy.n(stream, th);
                    throw th;
                }
                stream.close();
                i = next;
            }
            File file2 = new File(file, "index.tmp");
            // The first two index lines are "869-" plus scanId, then pageCount; the page lines
            // follow them.
            List list2 = yy.S(new String[]{"869-" + this.scanId, String.valueOf(barcodeScan.pageCount)});
            ArrayList list3 = new ArrayList(h40.m0(list, 10));
            for (ThumbnailPage page : list) {
                // One line per page: label, 1 or 0 for selected, then index, so a selected page
                // labelled A at index 3 gives "A 1 3".
                list3.add(page.label + " " + (page.selected ? 1 : 0) + " " + page.index);
            }
            List lines = g40.I0(list2, list3);
            String text = g40.C0(lines, "\n", null, null, null, 62);
            Charset charset = f10.a;
            FileOutputStream stream2 = new FileOutputStream(file2);
            try {
                j41.U(stream2, text, charset);
            } catch (Throwable th) {
                hy.n(stream2, th);
                throw th;
            }
            stream2.close();
            // the index is written under a temporary name and only then moved into place
            if (!file2.renameTo(new File(file, "index"))) {
                throw new IOException("Couldn't save the barcode scan of " + name);
            }
        } catch (IOException e) {
            j41.S(file);
        }
        return u94.a;
    }
}
