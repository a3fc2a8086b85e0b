/*
 * Base for stream sources that report transfer progress to registered TransferObservers, passing
 * the retain flag with most calls. attachState stores the current StreamSpec and announces the
 * start. notifyProgress and notifyEnd report against that spec, and notifyEnd then clears it to
 * null.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public abstract class ObserverBase implements StreamSource {
    public final ArrayList<TransferObserver> observers;
    public final boolean retain;
    /**
     * Counts added observers; every notify loop uses it as its bound instead of observers.size().
     */
    public int observersCount;
    public StreamSpec currentState;

    public ObserverBase(boolean retain) {
        this.retain = retain;
        this.observers = new ArrayList<TransferObserver>(1);
    }

    @Override
    public final void addObserver(TransferObserver observer) {
        Objects.requireNonNull(observer);
        // Duplicates are ignored, so each observer gets one call per event.
        if (!this.observers.contains(observer)) {
            this.observers.add(observer);
            ++this.observersCount;
        }
    }

    public final void notifyProgress(int i) {
        final StreamSpec spec = this.currentState;
        int sdkInt = EmptyArrays.SDK_INT;
        int k = 0;
        while (k < this.observersCount) {
            this.observers.get(k).onProgress(spec, this.retain, i);
            ++k;
        }
    }

    public final void notifyEnd() {
        final StreamSpec spec = this.currentState;
        int sdkInt = EmptyArrays.SDK_INT;
        int k = 0;
        while (k < this.observersCount) {
            this.observers.get(k).onEnd(spec, this.retain);
            ++k;
        }
        this.currentState = null;
    }

    /**
     * The spec argument is not passed on; observers receive onPaused with no arguments.
     */
    public final void notifyPaused(StreamSpec spec) {
        for (int i = 0; i < this.observersCount; ++i) {
            final TransferObserver observer = this.observers.get(i);
            observer.onPaused();
        }
    }

    public final void attachState(StreamSpec currentState) {
        this.currentState = currentState;
        for (int i = 0; i < this.observersCount; ++i) {
            final TransferObserver observer = this.observers.get(i);
            observer.onStart(this, currentState, this.retain);
        }
    }

    @Override
    public Map getExtras() {
        return Collections.emptyMap();
    }
}
