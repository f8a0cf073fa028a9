package continuations;

/**
 * A suspended caller that goes on with the value it is resumed with.
 */
public interface Resumable {
    void resume(Object value);
}
