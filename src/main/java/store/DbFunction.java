package store;

/**
 * A step run on the event store's database.
 */
public interface DbFunction {
    Object apply(Object obj);
}
