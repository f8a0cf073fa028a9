// Stand-in for androidx.lifecycle's LiveData (z_2): a plain value with observers, no lifecycle owners.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class z_2 {
    public final List<y_2> observers = new ArrayList<>();
    public boolean set;
    public Object value;

    /** The value, null until l is first called. */
    public Object d() {
        return value;
    }

    /** Adds an observer; g runs for the first one, and the observer gets the value set so far. */
    public void f(y_2 observer) {
        observers.add(observer);
        if (observers.size() == 1) {
            g();
        }
        if (set) {
            observer.onChanged(value);
        }
    }

    /** Called when the first observer is added. */
    public void g() {
    }

    /** Called when the last observer is removed. */
    public void h() {
    }

    public void j(y_2 observer) {
        if (observers.remove(observer) && observers.isEmpty()) {
            h();
        }
    }

    /** Stores the value and passes it to every observer. */
    public void l(Object value) {
        this.value = value;
        this.set = true;
        for (y_2 observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }
}
