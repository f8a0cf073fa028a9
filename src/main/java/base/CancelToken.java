package base;

import async.PendingTask;

/**
 * Its task completes when cancel is called.
 */
public final class CancelToken {
    public final PendingTask task = new PendingTask();

    public void cancel() {
        task.complete();
    }
}
