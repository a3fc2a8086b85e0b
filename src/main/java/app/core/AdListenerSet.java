/*
 * Fans each overlay event out to every registered OverlayListener by handing a matching action to
 * ListenerSet.forEachListener. Each method is synchronized on the set, so one event finishes
 * dispatching before the next starts.
 */
package app.core;

import app.actions.FailureAction;
import app.callbacks.CompletionAction;
import app.events.ClickAction;
import app.overlay.OverlayListener;

import java.util.Set;

public final class AdListenerSet extends ListenerSet<OverlayListener> implements OverlayListener {
    public AdListenerSet(Set<ListenerEntry<OverlayListener>> set) {
        super(set);
    }

    @Override
    public final synchronized void onAdClicked() {
        forEachListener(ClickAction.INSTANCE);
    }

    @Override
    public final synchronized void onAdImpression() {
        forEachListener(ImpressionAction.INSTANCE);
    }

    @Override
    public final synchronized void onAdDismissed() {
        forEachListener(androidx.appcompat.widget.p_2.c);
    }

    @Override
    public final synchronized void onAdStarted() {
        forEachListener(StartAction.INSTANCE);
    }

    @Override
    public final synchronized void onAdFailedToLoad(int errorCode) {
        // A new action is built per call to carry errorCode, while the other events pass shared
        // actions.
        forEachListener(new FailureAction(errorCode));
    }

    @Override
    public final synchronized void onAdCompleted() {
        forEachListener(CompletionAction.INSTANCE);
    }
}
