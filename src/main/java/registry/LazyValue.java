package registry;

import java.util.function.Supplier;

/**
 * A value made by its supplier on the first get, once even when threads race.
 */
public final class LazyValue {
    public final Supplier supplier;
    public volatile Object value;

    public LazyValue(Supplier supplier) {
        this.supplier = supplier;
    }

    public Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = supplier.get();
                }
            }
        }
        return value;
    }
}
