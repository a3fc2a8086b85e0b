package app.net;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewBindings;

import com.apps.brandad365.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.consumers.ValueConsumer;
import app.core.AsyncCallback;
import app.core.AsyncResult;
import app.core.BatchListener;
import app.core.BatchProcessor;
import app.core.ChainStep;
import app.core.CompletionCallback;
import app.core.EmptyBatchTask;
import app.core.FailureHandler;
import app.core.PendingBatch;
import app.core.ProviderValue;
import app.core.ResultUtils;
import app.support.IntentReceiver;
import app.tasks.TaskCompleteListener;
import app.tasks.TaskResult;

/**
 * The two fields hold different types per constructor: two maps, a processor with its callback, or
 * a receiver with an Intent.
 */
public final class FontItemViewHolder implements ValueConsumer, AsyncCallback, BatchListener, TaskCompleteListener {
    public final Object callback;
    public final Object dispatcher;

    public FontItemViewHolder(Object obj, Object obj2) {
        this.callback = obj;
        this.dispatcher = obj2;
    }

    public FontItemViewHolder() {
        this.callback = new HashMap<>();
        this.dispatcher = new HashMap<>();
    }

    public FontItemViewHolder(BatchProcessor processor, AsyncCallback asyncCallback) {
        this.dispatcher = processor;
        this.callback = asyncCallback;
    }

    /**
     * The layout is inflated without attaching it to parent. If the business-name view is absent,
     * the NullPointerException names its resource id.
     */
    public static FontItemViewHolder inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fonts_select, parent, false);
        MaterialTextView businessName = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.txtBusinessName);
        if (businessName != null) {
            return new FontItemViewHolder((CircularRevealLinearLayout) root, businessName);
        }
        String resourceName = root.getResources().getResourceName(R.id.txtBusinessName);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void accept(Object m) {
        ProviderValue value = (ProviderValue) m;
    }

    /**
     * true selects dispatcher and false selects callback. This only works after the no-argument
     * constructor has made both fields maps.
     */
    public final Map selectMap(boolean z) {
        return (Map) (z ? dispatcher : callback);
    }

    @Override
    public final void onSuccess(Object obj) {
        PendingBatch batch = (PendingBatch) obj;
        BatchProcessor processor = (BatchProcessor) dispatcher;
        List results = batch.results;
        AsyncCallback asyncCallback = (AsyncCallback) callback;
        // A null or empty batch skips chaining and runs EmptyBatchTask on the processor's
        // executor.
        if (results == null || results.isEmpty()) {
            processor.executor.execute(new EmptyBatchTask(asyncCallback, 1));
            return;
        }
        // Items run in list order, starting from an already completed null result. Each ChainStep
        // sits behind a catching stage that uses FailureHandler, and CompletionCallback runs after
        // the last one; all of this runs on the processor's executor.
        AsyncResult chain = ResultUtils.immediate(null);
        for (AsyncResult item : (List<AsyncResult>) results) {
            chain = ResultUtils.transform(ResultUtils.catching(chain, Throwable.class, new FailureHandler(asyncCallback, 0), processor.executor), new ChainStep(processor, asyncCallback, item), processor.executor);
        }
        ResultUtils.addCallback(chain, new CompletionCallback(processor, asyncCallback, 0), processor.executor);
    }

    @Override
    public final void onComplete(TaskResult task) {
        ((IntentReceiver) this.callback).receive((Intent) this.dispatcher);
    }

    /**
     * The callback is told first, then the processor is finished.
     */
    @Override
    public final void onFailure(Throwable exception) {
        ((AsyncCallback) this.callback).onFailure(exception);
        BatchProcessor.finish((BatchProcessor) this.dispatcher);
    }

}
