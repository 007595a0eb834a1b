package unnamed;

import android.view.View;
import android.view.animation.BaseInterpolator;

import java.util.ArrayList;

/**
 * Starts or cancels a list of AnimatorEntry items as one group. At start it pushes the shared
 * delay, interpolator and update listener onto each entry. The running flag makes repeated start2
 * or cancel calls no-ops until the opposite call.
 */
public final class ViewAnimatorGroup {
    public final ArrayList animators;
    public AnimationListener listener;
    public BaseInterpolator interpolator;
    public long startDelay;
    public boolean running;
    public final UpdateListener updateListener;

    public ViewAnimatorGroup() {
        this.updateListener = new UpdateListener(this);
        this.animators = new ArrayList();
        // -1 means no delay was set; start2 applies only values of 0 or more.
        this.startDelay = -1;
    }

    /**
     * start all animator and set start delay, interpolator, animation listener.
     */
    public final void start2() {
        // A second start while running does nothing, so settings changed after starting are not
        // applied.
        if (this.running) {
            return;
        }

        int index = 0;
        int size = this.animators.size();
        while (index < size) {
            AnimatorEntry item = (AnimatorEntry) this.animators.get(index);
            index = index + 1;
            AnimatorEntry entry = item;
            
            if (this.startDelay >= 0) {
                entry.delay(this.startDelay);
            }
            BaseInterpolator interp = this.interpolator;
            if (interp != null) {
                // An entry's view can be gone; in that case the interpolator and start are skipped
                // for it, but the group is still marked running.
                View view = (View) entry.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interp);
                }
            }
            if (this.listener != null) {
                // The group's own updateListener is attached only when a listener has been
                // assigned.
                entry.setListener(updateListener);
            }
            View view = (View) entry.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }
        this.running = true;
    }

    public final void cancel(){
        if (running) {
            int index = 0;
            int size = this.animators.size();
            while (index < size) {
                AnimatorEntry item = (AnimatorEntry) this.animators.get(index);
                index = index + 1;
                AnimatorEntry entry = item;
                // Every entry is cancelled and running is cleared, so start2 can run again.
                entry.cancel();
            }
            this.running = false;
        }
    }
}
