package app.net;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apps.brandad365.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The binding of item_fonts_select: root holds the row's root and textView its sample text.
 * The merged class's other roles (value consumer, batch and task callbacks) were Google Mobile Ads
 * and Firebase internals, which are not part of the app.
 */
public final class FontItemBinding {
    public final Object root;
    public final Object textView;

    public FontItemBinding(Object root, Object textView) {
        this.root = root;
        this.textView = textView;
    }

    /**
     * The layout is inflated without attaching it to parent. If the business-name view is absent,
     * the NullPointerException names its resource id.
     */
    public static FontItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fonts_select, parent, false);
        MaterialTextView businessName = root.findViewById(R.id.txtBusinessName);
        if (businessName != null) {
            return new FontItemBinding((CircularRevealLinearLayout) root, businessName);
        }
        String resourceName = root.getResources().getResourceName(R.id.txtBusinessName);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Library code that R8 merged into this class (Facebook SDK, Firebase, DataTransport, Material or
 * Google Mobile Ads internals), which no app code reaches: kept as it was, out of the build.
 *
        this.dispatcher = obj2;
    }
    public FontItemBinding() {
        this.callback = new HashMap<>();
        this.dispatcher = new HashMap<>();
    }
    public FontItemBinding(BatchProcessor processor, AsyncCallback asyncCallback) {
        this.dispatcher = processor;
        this.callback = asyncCallback;

    @Override
    public final void accept(Object m) {
        ProviderValue value = (ProviderValue) m;

    /**
     * true selects dispatcher and false selects callback. This only works after the no-argument
     * constructor has made both fields maps.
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
    @Override
    public final void onFailure(Throwable exception) {
        ((AsyncCallback) this.callback).onFailure(exception);
        BatchProcessor.finish((BatchProcessor) this.dispatcher);
    }
}
 */
