package app.camera;

import androidx.lifecycle.y_2;
import androidx.lifecycle.z_2;

import base.DeferredAction;

import maps.MapIterator;
import maps.ObserverMap;

import util.MainThreadRunner;

import java.util.Iterator;
import java.util.Map;

/**
 * Holds at most one source; d returns that source's value, or the constructor value when there is
 * none.
 */
public final class MediatorLiveDataWrapper extends z_2 {
    public final ResourceDispatcher dummy;
    public z_2 source;
    public final Object value;
    public final Object initialValue;
    public ObserverMap sources;

    public MediatorLiveDataWrapper(Object value) {
        super();
        // Kind 0 is the identity mapper; here it is only null-checked.
        ResourceDispatcher functionToDispatch = new ResourceDispatcher(0);
        this.value = value;
        this.sources = new ObserverMap();
        this.dummy = functionToDispatch;
        this.initialValue = value;
    }

    @Override
    public final Object d() {
        z_2 logicalSource = this.source;
        if (logicalSource == null) {
            return this.value;
        }
        Object logicalResult = logicalSource.d();
        this.dummy.getClass();
        return logicalResult;
    }

    @Override
    public final void g() {
        // Visits every observer in sources; an empty map returns at once.
        Iterator it = this.sources.iterator();
        while (true) {
            MapIterator itCollection = (MapIterator) it;
            if (!itCollection.hasNext()) {
                return;
            }
            Map.Entry entry = (Map.Entry) itCollection.next();
            y_2 obs = (y_2) entry.getValue();
            obs.a.f(obs);
        }
    }

    @Override
    public final void h() {
        Iterator it = this.sources.iterator();

        while (true) {
            MapIterator itCollection = (MapIterator) it;
            if (!itCollection.hasNext()) {
                return;
            }
            Map.Entry entry = (Map.Entry) itCollection.next();
            y_2 obs = (y_2) entry.getValue();
            obs.a.j(obs);
        }
    }

    /**
     * Before the new source is stored, the old one's observer is removed from sources and passed
     * to j. The field is set before the deferred action, so d reads the new source right away.
     */
    public final void addSource(z_2 liveDataSource) {
        z_2 existingSource = this.source;
        if (existingSource != null) {
            y_2 obs = (y_2) this.sources.remove(existingSource);
            if (obs != null) {
                obs.a.j(obs);
            }
        }
        this.source = liveDataSource;
        MainThreadRunner.run(new DeferredAction(4, this, liveDataSource));
    }
}
