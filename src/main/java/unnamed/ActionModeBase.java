/*
 * Abstract contract for an action mode: subclasses supply the title, subtitle, custom view and
 * menu, plus finish and invalidate. The title and subtitle setters take either a resource id or
 * text. mTag and mTitleOptional carry no logic here, and whether isTitleOptional reads
 * mTitleOptional is left to subclasses.
 */
package unnamed;

import android.view.View;

public abstract class ActionModeBase {
    public Object mTag;
    public boolean mTitleOptional;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract ActionMenu getMenu();

    public abstract ActionMenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int resId);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setTitle(int resId);

    public abstract void setTitle(CharSequence charSequence);

    public abstract void setTitleOptional(boolean z);
}
