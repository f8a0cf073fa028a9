/*
 * Pairs a Runnable with an Executor, both fixed at construction; nothing here runs either one.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class ExecutorTask {
    public final Executor executor;
    public final Runnable runnable;

    public ExecutorTask(Runnable runnable, Executor executor) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
