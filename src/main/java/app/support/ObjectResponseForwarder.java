package app.support;

import app.subscription.SubscriptionSliderAdapter;

/**
 * The plan slider's listener: it only keeps the screen the slider belongs to, which a card tap
 * reads back.
 */
public final class ObjectResponseForwarder implements SubscriptionSliderAdapter.ResultListener {
    public final Object target;

    public ObjectResponseForwarder(Object target) {
        this.target = target;
    }
}
