/*
 * One stored owner object lets this class act as several different callbacks. Each method casts
 * the owner to the type its role needs: a CountDownLatch for task completion, a ComponentHolder
 * for a lazily provided service, or an ApiCallback for Volley string responses.
 */
package app.support;

import com.android.volley.Response;
import kotlin.jvm.internal.Intrinsics;

import com.apps.brandad365.other.ratingbar.BARatingBar;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;

import concurrent.BackgroundExecutors;
import inject.LazyValue;
import inject.ValueProvider;
import registry.ComponentHolder;
import service.ServiceComponent;
import tasks.PendingTask;
import tasks.TaskContinuation;

public final class DataLoadCallback implements Response.Listener, TaskContinuation, BARatingBar.RatingListener, LazyValue.ReadyHandler {
    public final Object owner;

    public DataLoadCallback(Object obj) {
        this.owner = obj;
    }

    /**
     * Counts the latch down once per completed task, so a thread waiting on it resumes when the
     * count reaches zero. The task's own result is ignored and null is returned.
     */
    @Override // tasks.TaskContinuation
    public final Object onComplete(PendingTask pendingTask) {
        CountDownLatch countDownLatch = (CountDownLatch) this.owner;
        ExecutorService executorService = BackgroundExecutors.executor;
        countDownLatch.countDown();
        return null;
    }

    /**
     * Calls valueProvider.get() on the ready notification and stores the resulting
     * ServiceComponent in the holder's reference.
     */
    @Override // inject.LazyValue.ReadyHandler
    public final void onResult(ValueProvider valueProvider) {
        ((ComponentHolder) this.owner).reference.set((ServiceComponent) valueProvider.get());
    }

    /**
     * The Kotlin parameter check throws if the callback is null, before any forwarding happens.
     */
    @Override
    public final void onResponse(Object obj) {
        ApiClient.ApiCallback apiCallback = (ApiClient.ApiCallback) this.owner;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(apiCallback, "$responseHandler");
        try {
            // the callback can throw JSONException without declaring it
            if (false) {
                throw (JSONException) null;
            }
            apiCallback.onSuccess(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
