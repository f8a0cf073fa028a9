package maps;

import java.util.Iterator;

/**
 * The iterator over an ObserverMap's entries.
 */
public final class MapIterator implements Iterator {
    public final Iterator entries;

    public MapIterator(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }
}
