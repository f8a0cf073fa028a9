package usecase;

/**
 * A capture and its result.
 */
public class CaptureSession {
    public Object result;
}
