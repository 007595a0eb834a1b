/*
 * Adapts a platform WindowInsetsAnimation, available from API level 30, to AnimationBase by
 * forwarding alpha, duration, fraction, type mask and setFraction to it. Static helpers turn
 * animation bounds into Insets and install an AnimationCallback on a view by wrapping it in a
 * platform callback.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsAnimation;

public final class InsetsAnimationImpl extends AnimationBase {
    public final WindowInsetsAnimation animation;

    public InsetsAnimationImpl(WindowInsetsAnimation animation) {
        // The base gets placeholder values; the overridden getters below read the wrapped
        // animation rather than anything stored in the base.
        super(0, null, 0L);
        this.animation = animation;
    }

    public static Insets toUpperInsets(WindowInsetsAnimation.Bounds bounds) {
        var upper = bounds.getUpperBound();
        return Insets.of(upper);
    }

    public static Insets toLowerInsets(WindowInsetsAnimation.Bounds bounds) {
        var lower = bounds.getLowerBound();
        return Insets.of(lower);
    }

    public static void setAnimationCallback(View view, AnimationCallback animCallback) {
        // A null animCallback passes null to the view, which removes any insets animation callback
        // set before.
        WindowInsetsAnimation.Callback callback = animCallback != null ?
                new AnimationCallbackWrapper(animCallback) : null;
        view.setWindowInsetsAnimationCallback(callback);
    }

    @Override
    public final float getAlpha() {
        return animation.getAlpha();
    }

    @Override
    public final long getDurationMillis() {
        return animation.getDurationMillis();
    }

    @Override
    public final float getInterpolatedFraction() {
        return animation.getInterpolatedFraction();
    }

    @Override
    public final int getTypeMask() {
        return animation.getTypeMask();
    }

    @Override
    public final void setFraction(float fraction) {
        animation.setFraction(fraction);
    }

}
