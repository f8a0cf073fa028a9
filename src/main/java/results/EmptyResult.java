package results;

/**
 * What a call that gives nothing back returns.
 */
public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();
}
