/*
 * Empty marker interface in the continuations package; it declares no methods.
 */
package continuations;

public interface ResumeToken {
}
