/*
 * Runnable that, while holding the lock on the worker's g field, picks one of two worker calls by
 * its h flag, handing over the future only in the second case.
 */
package app.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import future.ResultFuture;

public final class WorkerStopTask implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ResultFuture future;

    public WorkerStopTask(ConstraintTrackingWorker worker, ResultFuture future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public final void run() {
        synchronized (worker.g) {
            if (worker.h) {
                worker.b();
            } else {
                worker.z.m(future);
            }
        }
    }
}
