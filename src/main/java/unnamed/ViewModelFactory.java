/*
 * The three producers MainActivity hands its ViewModelLazy, as androidx.activity's viewModels()
 * builds them: kind 0 the factory, 1 the store, 2 the creation extras, each read from the
 * activity when the view model is first asked for.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactory implements Function0<Object> {
    public final ComponentActivity activity;
    public final byte kind;

    public ViewModelFactory(ComponentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
