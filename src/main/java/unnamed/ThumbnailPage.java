/*
 * One page image of a stored barcode scan: the page index, its bitmap, its id (what a document's
 * chosen pages name) and whether it is preselected when nothing is chosen.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ThumbnailPage {
    public final int index;
    public final Bitmap bitmap;
    public final String id;
    public final boolean preselected;

    public ThumbnailPage(int index, Bitmap bitmap, String id, boolean preselected) {
        this.index = index;
        this.bitmap = bitmap;
        this.id = id;
        this.preselected = preselected;
    }
}
