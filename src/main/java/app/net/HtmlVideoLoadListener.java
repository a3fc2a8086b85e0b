/*
 * Reacts to a web view finishing its load for an HTML video ad, and also exposes the common ad
 * config of a held response. The fields change meaning by constructor. The generic constructor
 * supplies the VideoAdLoader, AdWebView and LoadResult that onLoaded uses. The typed constructor
 * supplies the ResponseHolder that getAdInfo uses.
 */
package app.net;

import java.util.Objects;

import app.core.AdConfig;
import app.core.AdWebView;
import app.core.CommonConfig;
import app.core.LoadResult;
import app.core.PayloadParseException;
import app.core.ResponseHolder;
import app.core.VideoAdLoader;
import app.core.WebViewLoadListener;

public final class HtmlVideoLoadListener implements WebViewLoadListener {
    public final Object callback;
    public final Object listener;
    public final Object loader;

    public HtmlVideoLoadListener(Object obj, Object obj2, Object obj3) {
        this.callback = obj;
        this.listener = obj2;
        this.loader = obj3;
    }

    public HtmlVideoLoadListener(ResponseHolder callback, AdConfig listener, String s) {
        this.callback = callback;
        this.listener = listener;
        // A null string is replaced with the AdMob adapter class name, so loader is never null
        // through this constructor.
        this.loader = s == null ? "com.google.ads.mediation.admob.AdMobAdapter" : s;
    }

    @Override
    public final void onLoaded(boolean loaded) {
        VideoAdLoader videoLoader = (VideoAdLoader) this.callback;
        AdWebView webView = (AdWebView) this.listener;
        LoadResult result = (LoadResult) this.loader;
        Objects.requireNonNull(videoLoader);
        if (loaded) {
            // Video data is attached only when the settings carry it and the web view has a video
            // host; if either is missing, the load still counts as a success.
            if (!(videoLoader.settings.videoData == null || webView.getVideoHost() == null)) {
                webView.getVideoHost().attachVideo(videoLoader.settings.videoData);
            }
            result.succeed();
            return;
        }
        // A failed load ends the result with a PayloadParseException carrying code 1.
        result.fail(new PayloadParseException(1, "Html video Web View failed to load."));
    }

    public final CommonConfig getAdInfo() {
        return (CommonConfig) ((ResponseHolder) this.callback).response.commonConfig;
    }
}
