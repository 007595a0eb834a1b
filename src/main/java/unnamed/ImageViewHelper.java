/*
 * Serves three roles, and the constructor decides which one through the type of target. The
 * no-argument form keeps an ItemVector of consecutive ranges for addRange and rangeAt. The
 * ImageView form applies drawable, tint and tint mode from attributes. tintList holds either the
 * TintInfo or the last range found, depending on the role. Calling a method of the other role
 * fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class ImageViewHelper {
    public final Object target;
    public Object tintList;
    /**
     * Total length of all ranges added so far, which is also the start index of the next one.
     */
    public int totalSize;

    public ImageViewHelper() {
        this.target = new ItemVector(0, new RangeEntry[16]);
    }

    public ImageViewHelper(AttachTarget attachTarget) {
        this.target = attachTarget;
    }

    public ImageViewHelper(ImageView imageView) {
        this.totalSize = 0;
        target = imageView;
    }

    public final void addRange(int i, RangeValue rangeValue) {
        if (i < 0) {
            Logger.warn("size should be >=0");
        }
        // Zero-length ranges are skipped, so each stored entry covers at least one index.
        if (i != 0) {
            // For example, starting empty, addRange(5, a) stores start 0 and size 5, and
            // addRange(3, b) then stores start 5 and size 3, leaving totalSize at 8.
            RangeEntry rangeEntry = new RangeEntry(this.totalSize, i, rangeValue);
            this.totalSize += i;
            ((ItemVector) this.target).add(rangeEntry);
        }
    }

    public final void applySupportTint() {

        ImageView imageView = (ImageView) this.target;
        Drawable earth = imageView.getDrawable();

        if (earth != null) {
            // The drawable is prepared before tinting, and tint is applied only when TintInfo has
            // been set.
            DrawableHelper.prepare(earth);
            TintInfo tintList = (TintInfo) this.tintList;
            if (tintList != null) {
                int[] drawableState = imageView.getDrawableState();
                PorterDuff.Mode defaultMode = DrawableManager.DEFAULT_MODE;
                DrawableUtils.applyTint(earth, tintList, drawableState);
            }
        }
    }

    public final RangeEntry rangeAt(int i) {
        if (i < 0 || i >= this.totalSize) {
            Logger.error("Index " + i + ", size " + this.totalSize);
        }
        // The last found range is cached and checked first
        RangeEntry rangeEntry = (RangeEntry) this.tintList;
        if (rangeEntry != null) {
            int i2 = rangeEntry.start;
            // With ranges [0,5) and [5,8) and the second one cached, rangeAt(6) returns it without
            // searching.
            if (i >= i2 && i < rangeEntry.size + i2) {
                return rangeEntry;
            }
        }
        ItemVector itemVector = (ItemVector) this.target;
        Object[] objArr = itemVector.items;
        // Mathf.findIndex gives the slot in items, and the entry found there replaces the cached
        // one.
        int m = Mathf.findIndex(i, itemVector);
        Object obj = objArr[m];
        this.tintList = (RangeEntry) obj;
        return (RangeEntry) obj;
    }

    public final void loadAttributes(AttributeSet attrs, int defStyle) {
        ImageView imageView = (ImageView) this.target;
        Context context = imageView.getContext();
        int[] iArr = VectorAttrs.IMAGE_VIEW;
        TypedArrayWrapper wrapper = TypedArrayWrapper.obtain(context, attrs, iArr, defStyle);
        TypedArray typedArray = (TypedArray) wrapper.array;
        ViewUtils.recordAttributes(imageView, imageView.getContext(), iArr, attrs, (TypedArray) wrapper.array, defStyle);
        try {
            Drawable drawable = imageView.getDrawable();
            if (drawable == null) {
                // Index 1 supplies a fallback drawable only when the view has none, and -1 marks a
                // missing resource.
                int resourceId = typedArray.getResourceId(1, -1);
                if (resourceId != -1 &&  (drawable = ResourceCompat.getDrawable(imageView.getContext(), resourceId)) != null) {
                    imageView.setImageDrawable(drawable);
                }
            }

            if (drawable != null) {
                DrawableHelper.prepare(drawable);
            }
            // Index 2 sets the tint list and index 3 the tint mode, and each is applied only when
            // the attribute is present.
            if (typedArray.hasValue(2)) {
                ColorStateList tint = wrapper.getColorStateList(2);

                imageView.setImageTintList(tint);
            }
            if (typedArray.hasValue(3)) {
                PorterDuff.Mode mode = DrawableHelper.toTintMode(typedArray.getInt(3, -1), null);
                imageView.setImageTintMode(mode);
            }
        } finally {
            // Recycling in finally returns the typed array even when a drawable lookup or setter
            // throws.
            wrapper.recycle();
        }
    }
}
