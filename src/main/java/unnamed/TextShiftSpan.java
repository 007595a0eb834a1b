/*
 * Text span that, depending on its kind, either raises or lowers the baseline in proportion to the
 * font ascent or adds to the horizontal skew. Both the draw and measure hooks apply the same
 * change, so measured and drawn text agree.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextShiftSpan extends MetricAffectingSpan {
    public final float amount;
    public final byte kind;

    public TextShiftSpan(float amount, byte kind) {
        this.kind = kind;
        this.amount = amount;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                // Ascent is negative, so a positive amount moves text up: ascent −20 with amount
                // 0.5 gives ceil(−10) = −10, added to any existing shift.
                textPaint.baselineShift = (int) (float) Math.ceil(textPaint.ascent() * this.amount) + textPaint.baselineShift;
                return;
            default:
                // Skew is added to whatever skew is already set, so stacked spans combine.
                textPaint.setTextSkewX(textPaint.getTextSkewX() + this.amount);
                return;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                textPaint.baselineShift = (int) (float) Math.ceil(textPaint.ascent() * this.amount) + textPaint.baselineShift;
                return;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + this.amount);
                return;
        }
    }
}
