/*
 * Creates view models. An Application is passed to the constructor of ApplicationViewModel
 * subclasses, and all other classes go to ModelInstantiator. The Application comes from the
 * constructor or, when that is null, from the creation extras under applicationKey.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AndroidViewModelFactory extends ViewModelFactory {
    public static final DispatcherWrapper applicationKey = new DispatcherWrapper((byte) 19);
    public static AndroidViewModelFactory instance;
    public final Application application;

    public AndroidViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final CloseableRegistry create(Class modelClass) {
        Application application = this.application;
        // The one-argument create needs an Application supplied to the constructor. Without one,
        // callers must use the overload that takes extras.
        if (application == null) {
            throw new UnsupportedOperationException("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        }
        return createInstance(modelClass, application);
    }

    @Override
    public final CloseableRegistry create(Class modelClass, CreationExtras extras) {
        CloseableRegistry viewModel;
        // An Application given to the constructor takes precedence over any Application in the
        // extras.
        if (this.application != null) {
            viewModel = create(modelClass);
        } else {
            DispatcherWrapper key = applicationKey;
            Application application = (Application) extras.map.get(key);
            if (application != null) {
                viewModel = createInstance(modelClass, application);
            } else if (!ApplicationViewModel.class.isAssignableFrom(modelClass)) {
                viewModel = ModelInstantiator.instantiate(modelClass);
            } else {
                CoroutineIntrinsics.logError("CreationExtras must have an application by `APPLICATION_KEY`");
                viewModel = null;
            }
        }
        return viewModel;
    }

    public static CloseableRegistry createInstance(Class modelClass, Application application) {
        CloseableRegistry viewModel;
        if (ApplicationViewModel.class.isAssignableFrom(modelClass)) {
            viewModel = null;
            try {
                // Requires a public constructor that takes exactly one Application. Each
                // reflective failure is logged and rethrown as a RuntimeException.
                viewModel = (CloseableRegistry) modelClass.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException e) {
                CoroutineIntrinsics.logException("Cannot create an instance of ", modelClass, e);
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e2) {
                CoroutineIntrinsics.logException("Cannot create an instance of ", modelClass, e2);
                throw new RuntimeException("Cannot create an instance of " + modelClass, e2);
            } catch (InstantiationException e3) {
                CoroutineIntrinsics.logException("Cannot create an instance of ", modelClass, e3);
                throw new RuntimeException("Cannot create an instance of " + modelClass, e3);
            } catch (InvocationTargetException e4) {
                CoroutineIntrinsics.logException("Cannot create an instance of ", modelClass, e4);
                throw new RuntimeException("Cannot create an instance of " + modelClass, e4);
            }
            viewModel.getClass();
        } else {
            viewModel = ModelInstantiator.instantiate(modelClass);
        }
        return viewModel;
    }

}
