package async;

/**
 * A task that completes once.
 */
public final class PendingTask {
    public volatile boolean complete;

    public void complete() {
        complete = true;
    }

    public boolean isComplete() {
        return complete;
    }
}
