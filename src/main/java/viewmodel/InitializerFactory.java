/*
 * Creates view models from a fixed set of ViewModelInitializer entries by matching the requested
 * class against each entry's type and calling that entry's factory with the CreationExtras. Only
 * the create method that takes extras works; the one-argument form throws.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import checks.ActivityUtils;

public final class InitializerFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer<?>[] initializers;

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        ViewModel viewModel = null;
        // The loop does not stop at a match, so when several initializers share a type, the last
        // one's result is used.
        for (ViewModelInitializer<?> initializer : initializers) {
            if (ActivityUtils.areEqual(initializer.type, modelClass)) {
                Object invoke = initializer.factory.invoke(extras);
                // A factory result that is not a ViewModel counts as no result.
                viewModel = (ViewModel) (invoke instanceof ViewModel ? invoke : null);
            }
        }
        if (viewModel != null) {
            //noinspection unchecked
            return (T) viewModel;
        } else {
            // Thrown when no initializer matches, or when the matching factories gave nothing
            // usable.
            throw new IllegalArgumentException(
                    "No initializer set for given class " + modelClass.getName());
        }
    }


    /**
     * The initializers array is kept as given and is searched on every create call.
     */
    public InitializerFactory(ViewModelInitializer<?>... initializers) {
        ActivityUtils.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(Class aClass) {
        throw new UnsupportedOperationException(
                "Factory.create(String) is unsupported.  This Factory requires "
                        + "`CreationExtras` to be passed into `create` method.");
    }
}
