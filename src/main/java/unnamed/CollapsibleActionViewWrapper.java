/*
 * Keeps a wrapped action view typed as CollapsibleActionView inside a FrameLayout. The constructor
 * casts before adding, so a view that does not implement the interface throws ClassCastException.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps a {@link android.view.CollapsibleActionView} in a {@link FrameLayout}.
 */
public final class CollapsibleActionViewWrapper extends FrameLayout implements ActionViewHolder {
    public final CollapsibleActionView actionView;

    public CollapsibleActionViewWrapper(View view) {
        super(view.getContext());
        actionView = (CollapsibleActionView) view;
        addView(view);
    }
}
