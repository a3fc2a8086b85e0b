package viewmodel;

import androidx.lifecycle.a0$d;
import androidx.lifecycle.ViewModel;

import functions.ResultConsumer;

/**
 * An object contained in a {@link InitializerFactory} holding the class of a view model
 * and the function used to create it from {@link CreationExtras}.
 */
public final class ViewModelInitializer<T extends ViewModel> {

    public final Class<T> type;

    public final ResultConsumer<CreationExtras, T> factory;

    /** Create an instance of {@link ViewModelInitializer}
     *
     * @param type the class of the view model to create
     */
    public ViewModelInitializer(Class type){
        this.type = type;
        // The factory is always a0$d.b, whatever type is passed; the cast is unchecked and
        // verifies nothing at runtime.
        this.factory = (ResultConsumer<CreationExtras, T>) (ResultConsumer) a0$d.b;
    }
}
