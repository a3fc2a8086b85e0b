package app.constraints;

import android.content.Context;

import listeners.ConstraintListener;
import logging.LogUtil;
import tasks.TaskExecutor;
import tasks.WorkTaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A class that notifies its listeners about state changes for specific constraints.
 */
public abstract class StateTracker<T> {
    public static final String TAG = LogUtil.createTag("ConstraintTracker");

    public final Context appContext;
    public final Object lock = new Object();
    public final LinkedHashSet<ConstraintListener<T>> listeners = new LinkedHashSet<>();

    /**
     * The value associated with the state tracker, which can be {@code null}.
     */
    public T currentValue;

    public final TaskExecutor taskExecutor;

    public StateTracker(Context context, TaskExecutor taskExecutor) {
        appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    /**
     * Returns the value associated with the tracker.
     *
     * @return the current value
     */
    public abstract T getValue();

    public final void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public final void setValue(final T newValue) {
        synchronized (lock) {
            if (currentValue != newValue &&
                    (currentValue == null || !currentValue.equals(newValue))) {
                currentValue = newValue;
                final List<ConstraintListener<T>> listenersList = new ArrayList<>(listeners);
                // Listeners are notified on the executor and receive the value current at that time.
                ((WorkTaskExecutor) taskExecutor).executor.execute(() -> {
                    for (ConstraintListener<T> listener : listenersList) {
                        listener.onConstraintChanged(currentValue);
                    }
                });
            }
        }
    }

    /**
     * Starts listening for state changes.
     */
    public abstract void startTracking();

    /**
     * Stops listening for state changes; called once the last listener is removed.
     */
    public abstract void stopTracking();
}
