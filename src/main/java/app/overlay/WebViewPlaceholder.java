/*
 * Detaches an AdWebView from its parent ViewGroup, recording that parent, the view's child index,
 * its layout params and its host context, then marks the web view as being in an overlay.
 */
package app.overlay;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import core.AdWebView;

public final class WebViewPlaceholder {
    public final Context context;
    public final int index;
    public final ViewGroup.LayoutParams originalParams;
    public final ViewGroup parent;

    public WebViewPlaceholder(AdWebView webView) throws OverlayException {
        this.originalParams = webView.getLayoutParams();
        ViewParent viewParent = webView.getParent();
        this.context = webView.getHostContext();
        // Throws before removing anything when the web view has no ViewGroup parent, leaving it
        // attached.
        if (viewParent == null || !(viewParent instanceof ViewGroup)) {
            throw new OverlayException("Could not get the parent of the WebView for an overlay.");
        }
        ViewGroup viewGroup = (ViewGroup) viewParent;
        this.parent = viewGroup;
        this.index = viewGroup.indexOfChild(webView.getView());
        this.parent.removeView(webView.getView());
        webView.setInOverlay(true);
    }
}
