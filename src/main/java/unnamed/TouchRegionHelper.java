/*
 * On construction, copies the touchable and untouchable rect lists for each of ten inset type bits
 * into arrays indexed by InsetsIndex.indexOf. setRegion stores override Insets for a bitmask of
 * types. applyRegions merges those overrides with source insets and passes the results to the
 * subclass hooks. fillRects runs from the constructor, so an override of it runs before the
 * subclass's own fields are initialized.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

/**
 * 触摸区域 帮助类
 */
public abstract class TouchRegionHelper  {
    /**
     * One slot per inset type bit
     */
    public final Rect[][] touchableRects = new Rect[10][];
    /**
     * The slot for type bit 8 is never filled and stays null.
     */
    public final Rect[][] unTouchableRects = new Rect[10][];
    public final InsetsSnapshot metrics;
    public Insets[] regions;

    public TouchRegionHelper(){
        this(new InsetsSnapshot());
    }

    public TouchRegionHelper(InsetsSnapshot metrics){
        this.metrics = metrics;
        fillRects(metrics);
    }

    /**
     * 获取矩形信息
     */
    public void fillRects(InsetsSnapshot metrics) {
        // Visits the ten bits 1, 2, 4 and so on up to 512.
        int index = 1;
        // type bits 1, 2, 4 ... 512
        while (index <= 512) {
            int index2 = index << 1;
            List<Rect> list = metrics.insetsSource.getTouchableRects(index);

            int indexOfKinds = InsetsIndex.indexOf(index);
            touchableRects[indexOfKinds] = list.toArray(new Rect[list.size()]);

            // Bit 8 gets touchable rects only.
            if (index != 0x8) {
                List<Rect> list2 = metrics.insetsSource.getUnTouchableRects(index);
                unTouchableRects[indexOfKinds] = list2.toArray(new Rect[list2.size()]);
            }

            index = index2;
        }

    }

    public abstract InsetsSnapshot getRectProvider();

    /**
     * 设置/添加 触摸区域
     */
    public void setRegion(int kinds, Insets region) {
        // Allocated on first use, so applyRegions does nothing until setRegion has been called at
        // least once.
        if(this.regions== null){
            this.regions = new Insets[10];
        }

        // 根据KIND的值设置
        int index = 0x1;
        while (index <= 512) {
            if ((kinds & index) != 0) {// 这里表示设置为：index & kinds == index
                // Example: kinds 0x3 stores region in the slots for bits 1 and 2; later calls
                // overwrite earlier ones slot by slot.
                regions[InsetsIndex.indexOf(index)] = region;
            }
            index = index << 1;
        }
    }

    public void onTopInset(Insets inset) {

    }

    public void onBottomInset(Insets inset) {

    }

    public abstract void onLeftInset(Insets inset);

    public void onRightInset(Insets inset) {

    }

    public abstract void onInsetsChanged(Insets inset);

    /**
     * Apply regions
     */
    public final void applyRegions() {
        if (this.regions != null) {
            // Reads slots 0 and 1 directly. Any slot without an override falls back to the source
            // insets for types 1 and 2, so onInsetsChanged always receives a union.
            Insets left = this.regions[0];
            if (left == null) {
                left = this.metrics.insetsSource.getInsets(1);
            }
            Insets bottom = this.regions[1];
            if (bottom == null) {
                bottom = this.metrics.insetsSource.getInsets(2);
            }
            onInsetsChanged(Insets.union(left, bottom));
            // Bits 16, 32 and 64 reach their hooks only when overridden. Overrides for other bits
            // are stored but not dispatched here.
            Insets top = this.regions[InsetsIndex.indexOf(16)];
            if (top != null) {
                onTopInset(top);
            }

            Insets right = this.regions[InsetsIndex.indexOf(32)];
            if (right != null) {
                onRightInset(right);
            }

            Insets bottomIns = this.regions[InsetsIndex.indexOf(64)];
            if (bottomIns != null) {
                onBottomInset(bottomIns);
            }
        }
    }

}
