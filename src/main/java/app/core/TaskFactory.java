/*
 * Wraps work in PendingTask objects with the given kind and tag, TaskKind.DEFAULT and an empty
 * list. A Callable is submitted to the executor at once, so it may run before the task is
 * returned. A TaskBlock is first wrapped in BlockCallable, and an existing future is wrapped as it
 * is.
 */
package app.core;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TaskFactory {

    public static final <O> PendingTask<O> newTask(Callable<O> callable, TaskExecutor matchedExecutor, Object executor, TaskKind kind) {
        List<Object> list = Collections.emptyList();
        return new PendingTask(kind, executor, TaskKind.DEFAULT, list, matchedExecutor.submit(callable));
    }

    public static final PendingTask newTaskFromRunnable(TaskBlock block, TaskExecutor executor, Object tag, TaskKind kind) {
        return TaskFactory.newTask(new BlockCallable(block, 1), executor, tag, kind);
    }

    public static final <O> PendingTask<O> newTaskFromFuture(ListenableTask<O> future, Object tag, TaskKind kind) {
        return new PendingTask<>(kind, tag, TaskKind.DEFAULT, Collections.emptyList(), future);
    }

}
