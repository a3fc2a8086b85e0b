/*
 * A task that passes its context upward and does nothing when executed.
 */
package app.measurement.internal;

public final class NoopTask extends AbstractTask {
    public NoopTask(TaskContext context) {
        super(context);
    }

    @Override
    public final void execute() {}
}
