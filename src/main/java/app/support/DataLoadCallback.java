package app.support;

import com.apps.brandad365.other.ratingbar.BARatingBar;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;

import concurrent.BackgroundExecutors;
import inject.LazyValue;
import inject.ValueProvider;
import network.NetResponse;
import registry.ComponentHolder;
import service.ServiceComponent;
import tasks.PendingTask;
import tasks.TaskContinuation;
import util.ActivityUtils;

public final class DataLoadCallback implements NetResponse.SuccessListener, TaskContinuation, BARatingBar.RatingListener, LazyValue.ReadyHandler {
    public final Object owner;

    public DataLoadCallback(Object obj) {
        this.owner = obj;
    }

    @Override // tasks.TaskContinuation
    public final Object onComplete(PendingTask pendingTask) {
        CountDownLatch countDownLatch = (CountDownLatch) this.owner;
        ExecutorService executorService = BackgroundExecutors.executor;
        countDownLatch.countDown();
        return null;
    }

    @Override // inject.LazyValue.ReadyHandler
    public final void onResult(ValueProvider valueProvider) {
        ((ComponentHolder) this.owner).reference.set((ServiceComponent) valueProvider.get());
    }

    @Override // network.NetResponse.SuccessListener
    public final void onResponse(Object obj) {
        ApiClient.ApiCallback apiCallback = (ApiClient.ApiCallback) this.owner;
        String str = (String) obj;
        ActivityUtils.checkNotNullParameter(apiCallback, "$responseHandler");
        try {
            // the callback can throw JSONException without declaring it
            if (false) {
                throw (JSONException) null;
            }
            apiCallback.handleResponse(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
