/*
 * Creates worker instances by reflection from a class name. It loads the class as a
 * ListenableWorker subtype, calls its (Context, WorkerParameters) constructor and rejects
 * instances that were already used. Loading and construction failures are logged and give null.
 */
package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.lang.reflect.Constructor;

public abstract class WorkerFactory {
    public static final String TAG = LogUtil.tagWithPrefix("WorkerFactory");

    public WorkerFactory() {
    }

    public final ListenableWorker instantiateWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Class workerClass = null;
        ListenableWorker worker = null;

        // A class that is missing or does not extend ListenableWorker is logged, and workerClass
        // stays null, which skips construction.
        try {
            workerClass = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
        } catch (Throwable throwable) {
            LogUtil.get().error(TAG, "Invalid class: " + workerClassName, throwable);
        }

        if(workerClass != null) {
            try {
                // The worker class needs a constructor taking exactly Context then
                // WorkerParameters. Any failure to find or call it is logged, and worker stays
                // null.
                Constructor constructor = workerClass.getDeclaredConstructor(new Class[]{Context.class, WorkerParameters.class});
                worker = (ListenableWorker)constructor.newInstance(new Object[]{appContext, workerParameters});
            } catch (Throwable throwable) {
                LogUtil.get().error(TAG, "Could not instantiate " + workerClassName, throwable);
            }
        }

        if(worker != null) {
            // A reused instance throws rather than being returned, because each call must produce
            // a new worker.
            if(worker.isUsed()) {
                throw new IllegalStateException(String.format("WorkerFactory (%s) returned an instance of a ListenableWorker (%s) which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.", new Object[]{this.getClass().getName(), workerClassName}));
            }
        }

        // Null here means the class could not be loaded or constructed, and the reason was logged
        // above.
        return worker;
    }
}
