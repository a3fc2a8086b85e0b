/*
 * Forwards ad lifecycle callbacks to a delegate AdCallback that can be swapped, and reads that
 * delegate only under a shared lock. On close and on onAdEvent it first asks the owner's remote
 * manager for response details. It stores them in the owner's response holder before forwarding,
 * storing null when there is no manager or the remote call throws. The other four callbacks only
 * forward. While delegate is null, events are dropped after any response-detail update.
 */
package app.core;

import android.os.RemoteException;

import app.ads.AdCallback;
import app.ads.FailureDetails;
import app.ads.ResponseHolder;
import app.common.Logs;

public final class AdCallbackProxy extends AdCallback {
    public final AdHolder owner;
    /**
     * Null until set from outside; this class reads it only while holding lock.
     */
    public AdCallback delegate;
    /**
     * Shared monitor that every forwarding method holds while it reads and calls delegate.
     */
    public final Object lock = new Object();

    public AdCallbackProxy(AdHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClosed() {
        ResponseHolder callback = owner.responseHolder;
        RemoteAdManager remoteManager = owner.remoteManager;
        ResponseDetails details = null;
        if (remoteManager != null) {
            try {
                details = remoteManager.getResponseDetails();
            } catch (RemoteException e) {
                Logs.error("#007 Could not call remote method.", e);
            }
        }
        // Also called with null, when no remote manager exists or the call failed, and always
        // before the delegate hears of the close.
        callback.setResponseDetails(details);
        // The delegate runs inside the lock, so a slow listener holds up other callbacks and any
        // code that takes the same lock.
        synchronized (lock) {
            AdCallback listener = delegate;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }

    @Override
    public final void onAdLeftApp() {
        synchronized (this.lock) {
            AdCallback listener = this.delegate;
            if (listener != null) {
                listener.onAdLeftApp();
            }
        }
    }

    @Override
    public final void onAdClicked() {
        synchronized (lock) {
            AdCallback listener = delegate;
            if (listener != null) {
                listener.onAdClicked();
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        synchronized (lock) {
            AdCallback listener = this.delegate;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }
    }

    @Override
    public final void onAdOpened() {
        synchronized (lock) {
            AdCallback listener = this.delegate;
            if (listener != null) {
                listener.onAdOpened();
            }
        }
    }

    @Override
    public final void onAdEvent(final FailureDetails a) {
        final ResponseHolder c = owner.responseHolder;
        RemoteAdManager remoteManager = owner.remoteManager;
        ResponseDetails details = null;
        if (remoteManager != null) {
            try {
                details = remoteManager.getResponseDetails();
            } catch (RemoteException e) {
                Logs.error("#007 Could not call remote method.", e);
            }
        }
        c.setResponseDetails(details);
        synchronized (lock) {
            AdCallback listener = delegate;
            if (listener != null) {
                listener.onAdEvent(a);
            }
        }
    }
}
