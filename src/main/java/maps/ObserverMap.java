package maps;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A LiveData's sources in the order they were added, each to its observer.
 */
public final class ObserverMap extends LinkedHashMap {
    /** Iterates the entries in the order they were added. */
    public Iterator iterator() {
        return entrySet().iterator();
    }
}
