/*
 * The document screen's creation callback: the assisted factory builds the view model for the
 * screen's selectionEnabled (kind 1).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitLambda implements Function1<Object, Object> {
    public final boolean selectionEnabled;
    public final byte kind;

    public ViewModelInitLambda(boolean selectionEnabled, byte kind) {
        this.selectionEnabled = selectionEnabled;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object factory) {
        return ((DocumentListViewModel.Factory) factory).create(selectionEnabled);
    }
}
