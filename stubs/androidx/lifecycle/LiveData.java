// Stand-in for androidx.lifecycle's LiveData: a plain value with observers, no lifecycle owners.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LiveData {
    public final List<MediatorLiveData.Source> observers = new ArrayList<>();
    public boolean set;
    public Object value;

    /** The value, null until setValue is first called. */
    public Object getValue() {
        return value;
    }

    /**
     * Adds an observer; onActive runs for the first one, and the observer gets the value set so
     * far.
     */
    public void observeForever(MediatorLiveData.Source observer) {
        observers.add(observer);
        if (observers.size() == 1) {
            onActive();
        }
        if (set) {
            observer.onChanged(value);
        }
    }

    /** Called when the first observer is added. */
    public void onActive() {
    }

    /** Called when the last observer is removed. */
    public void onInactive() {
    }

    public void removeObserver(MediatorLiveData.Source observer) {
        if (observers.remove(observer) && observers.isEmpty()) {
            onInactive();
        }
    }

    /** Stores the value and passes it to every observer. */
    public void setValue(Object value) {
        this.value = value;
        this.set = true;
        for (MediatorLiveData.Source observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }
}
