/*
 * Holds the ad services taken from a BundleBuilder, casting each builder field to its concrete
 * type, so a wrong type fails at construction with ClassCastException. startLoading starts the
 * loader, then gives each event-bus listener a BundleAction carrying this bundle. clearCallback
 * sets the ads listener's callback to null.
 */
package app.core;

import app.net.BundleBuilder;

import java.util.Objects;

public class ServiceBundle {

    public final AdLoader loader;
    public final AdTimer timer;
    public final AdEventBus eventBus;
    public final AdsListener adsListener;
    public final AppConfig appConfig;
    public final AdConfig clientStore;
    public final AdProvider provider;
    public final AdCache cache;

    public ServiceBundle(BundleBuilder builder) {
        this.appConfig = (AppConfig) builder.appConfig;
        this.clientStore = (AdConfig) builder.clientStore;
        this.adsListener = (AdsListener) builder.adsListener;
        this.loader = (AdLoader) builder.loader;
        this.timer = (AdTimer) builder.timer;
        this.provider = (AdProvider) builder.provider;
        this.cache = (AdCache) builder.cache;
        this.eventBus = (AdEventBus) builder.eventBus;
    }

    public void clearCallback() {
        adsListener.setCallback(null);
    }

    public void startLoading() {
        loader.start();
        ListenerSet eventBus = this.eventBus;
        Objects.requireNonNull(eventBus);
        eventBus.forEachListener(new BundleAction(this));
    }
}
