/*
 * Runnable that stores a string in the runtime's service state. With a null key it hands the value
 * to updateValue. Otherwise it calls checkReady and sets currentValue while holding the state's
 * lock.
 */
package app.measurement.internal;

public final class StringSetTask implements Runnable {
    public final String key;
    public final MeasurementHost appContainer;
    public final String value;

    public StringSetTask(MeasurementHost appContainer, String key, String value, String extra, long extraLong) {
        this.appContainer = appContainer;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        String currentKey = key;
        // A null key takes the short path: this method performs no readiness check and takes no
        // lock.
        if (currentKey == null) {
            appContainer.owner.runtime.getServiceState().updateValue(value);
            return;
        }
        ServiceState state = appContainer.owner.runtime.getServiceState();
        String newValue = value;
        state.checkReady();
        // Holding the state's monitor makes this read-then-write of currentValue exclusive against
        // other code that synchronizes on the same object.
        synchronized (state) {
            String previous = state.currentValue;
            if (previous != null) {
                // The comparison result is not used.
                previous.equals(newValue);
            }
            state.currentValue = newValue;
        }
    }
}
