/*
 * One Runnable carries two untyped payloads and an integer kind, and on run casts them to perform
 * one of several unrelated actions: setting a window background, releasing extractor tracks,
 * wiring an overlay handler into a web view's controller, loading a URL, filling an
 * AtomicReference under its monitor, or completing a continuation. Callers must pass payloads
 * whose types match the chosen kind, or run fails with a ClassCastException.
 */
package app.overlay;

import android.graphics.drawable.Drawable;
import android.webkit.WebView;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import core.AdWebView;
import app.core.ExtractorOutput;
import core.OverlayHandler;
import core.OverlayPresenter;
import core.TrackOutput;
import core.WebViewController;
import measurement.ConfigLookup;
import app.measurement.internal.Flags;
import app.net.ExtractorSniffer;
import tasks.ContinuationJob;
import tasks.PendingTask;
import tasks.TaskExecutionException;

public final class DispatchRunnable implements Runnable {
    public final int kind;

    // The meaning of both payloads depends on kind.
    public final Object first;
    public final Object second;

    /**
     * Takes the payloads in reversed order; the fourth parameter only selects this overload and is
     * ignored.
     */
    public DispatchRunnable(Object second, Object first, int kind, android.support.v4.media.a_2 marker) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public DispatchRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Always kind 3: run loads the given string as a URL into the web view.
     */
    public DispatchRunnable(WebView webView, String str) {
        this.kind = 3;
        this.first = webView;
        this.second = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BlurBackgroundTask blurBackgroundTask = (BlurBackgroundTask) this.first;
                Drawable drawable = (Drawable) this.second;
                blurBackgroundTask.overlay.activity.getWindow().setBackgroundDrawable(drawable);
                return;
            // Clears the sniffer's extractor reference, then releases every track held in the
            // output's tracks collection.
            case 1:
                ExtractorSniffer extractorSniffer = (ExtractorSniffer) this.first;
                if (extractorSniffer.extractor != null) {
                    extractorSniffer.extractor = null;
                }
                int size = ((ExtractorOutput) this.second).tracks.size();
                for (int i = 0; i < size; i++) {
                    ((TrackOutput) ((ExtractorOutput) this.second).tracks.valueAt(i)).release();
                }
                return;
            // prepareOverlay always runs; the presenter's handler is installed only when both it
            // and the web view's controller exist.
            case 2:
                OverlayPresenter presenter = (OverlayPresenter) this.first;
                AdWebView webView = (AdWebView) this.second;
                Objects.requireNonNull(presenter);
                webView.prepareOverlay();
                WebViewController controller = webView.getController();
                OverlayHandler handler = presenter.settings.handler;
                if (!(handler == null || controller == null)) {
                    controller.setHandler(handler);
                }
                return;
            case 3:
                ((WebView) this.first).loadUrl((String) this.second);
                return;
            // Stores the lookup result, and the notify in finally wakes a thread waiting on the
            // same reference even if the lookup throws.
            case 4:
                synchronized ((AtomicReference) this.first) {
                    try {
                        ((AtomicReference) this.first).set(((ConfigLookup) this.second).service.settings.lookup(((ConfigLookup) this.second).service.identity().getKey(), Flags.LOOKUP));
                    } finally {
                        ((AtomicReference) this.first).notify();
                    }
                }
                return;
            // Any kind other than 0 to 4 completes a continuation job: a canceled source task
            // cancels the result, a TaskExecutionException is unwrapped to its cause when that
            // cause is an Exception, other exceptions are set as they are, and success sets the
            // returned value.
            default:
                if (((PendingTask) this.first).isCanceled()) {
                    ((ContinuationJob) this.second).result.cancel();
                    return;
                }
                Object value;
                try {
                    value = ((ContinuationJob) this.second).continuation.then((PendingTask) this.first);
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationJob) this.second).result.setException((Exception) e.getCause());
                    } else {
                        ((ContinuationJob) this.second).result.setException(e);
                    }
                    return;
                } catch (Exception e2) {
                    ((ContinuationJob) this.second).result.setException(e2);
                    return;
                }
                ((ContinuationJob) this.second).result.setResult(value);
                return;
        }
    }
}
