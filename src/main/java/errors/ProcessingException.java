/*
 * Checked exception with a message and cause; tests expect unchecked task errors wrapped in it.
 */
package errors;

public class ProcessingException extends Exception {
    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
