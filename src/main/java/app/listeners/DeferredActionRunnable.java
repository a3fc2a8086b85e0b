package app.listeners;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BABusinessCategoryActivity;

public final class DeferredActionRunnable implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object secondTarget;

    public DeferredActionRunnable(Object target, Object secondTarget, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.secondTarget = secondTarget;
    }

    @Override
    public final void run() {
        // taskId fixes the pair of types. 0 is a CategorySearchWatcher with the query text.
        switch (taskId) {
            case 0: {
                CategorySearchWatcher watcher = (CategorySearchWatcher) target;
                CharSequence query = (CharSequence) secondTarget;
                // Runs 300 ms after a text change. An empty query reloads the full category list
                // from the stored list and hides the keyboard. Non-empty queries do nothing here.
                if (query.toString().isEmpty()) {
                    BABusinessCategoryActivity activity = watcher.activity;
                    activity.categories = BAAD.appPrefs.getBusinessCategories(activity);
                    activity.showCategories(activity.categories);
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(activity.binding.searchField.getWindowToken(), 0);
                }
                break;
            }
            default:
                break;
        }
    }
}

/*
 * Library code that R8 merged into this class (Facebook SDK, Firebase, DataTransport, Material or
 * Google Mobile Ads internals), which no app code reaches: kept as it was, out of the build.
 *
            case 1: {
                View view = (View) target;
                EditTextObserver observer = (EditTextObserver) secondTarget;
                // Skipped once ReflectionGuard marks EditTextObserver as crashing. Any throwable
                // goes to handleThrowable instead of propagating.
                if (!ReflectionGuard.isObjectCrashing(EditTextObserver.class)) {
                    try {
                        ActivityUtils.checkParameterNotNull(view, "$view");
                        ActivityUtils.checkParameterNotNull(observer, "this$0");
                        // Only EditText views are observed.
                        if (view instanceof EditText) {
                            observer.observe(view);
                        }
                    } catch (Throwable th) {
                        ReflectionGuard.handleThrowable(th, EditTextObserver.class);
                    }
                }
                break;
            }
            default: {
                DeferredProvider deferredProvider = (DeferredProvider) target;
                Provider provider = (Provider) secondTarget;
                // A provider can be set once. A second run throws, because delegate is no longer
                // EmptyProvider.INSTANCE.
                if (deferredProvider.delegate != EmptyProvider.INSTANCE) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.DeferredHandler handler;
                // Handler and delegate are swapped together under the provider's lock. The handler
                // is then invoked outside it.
                synchronized (deferredProvider) {
                    handler = deferredProvider.handler;
                    deferredProvider.handler = null;
                    deferredProvider.delegate = provider;
                }
                handler.handle(provider);

}
 */
