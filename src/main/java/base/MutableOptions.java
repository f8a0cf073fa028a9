package base;

import java.util.Map;

/**
 * Option keys to values, open to change.
 */
public final class MutableOptions {
    public final Map values;

    public MutableOptions(Map values) {
        this.values = values;
    }

    public void insert(String key, Object value) {
        values.put(key, value);
    }
}
