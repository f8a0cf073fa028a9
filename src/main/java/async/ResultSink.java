package async;

/**
 * Keeps a task's result or error for its caller.
 */
public class ResultSink {
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
