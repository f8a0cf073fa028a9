package app.camera;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import base.DeferredAction;

import maps.ObserverMap;

import util.MainThreadRunner;

import java.util.Iterator;
import java.util.Map;

/**
 * Holds at most one source; getValue returns that source's value, or the constructor value when
 * there is none.
 */
public final class MediatorLiveDataWrapper extends LiveData {
    public final ResourceDispatcher dummy;
    public LiveData source;
    public final Object value;
    public final Object initialValue;
    public ObserverMap sources;

    public MediatorLiveDataWrapper(Object value) {
        super();
        this.value = value;
        this.sources = new ObserverMap();
        // Kind 0 is the identity mapper.
        this.dummy = new ResourceDispatcher(0);
        this.initialValue = value;
    }

    @Override
    public final Object getValue() {
        LiveData logicalSource = this.source;
        if (logicalSource == null) {
            return this.value;
        }
        return logicalSource.getValue();
    }

    @Override
    public final void onActive() {
        // Visits every observer in sources; an empty map returns at once.
        Iterator it = this.sources.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            Map.Entry entry = (Map.Entry) it.next();
            MediatorLiveData.Source obs = (MediatorLiveData.Source) entry.getValue();
            obs.liveData.observeForever(obs);
        }
    }

    @Override
    public final void onInactive() {
        Iterator it = this.sources.iterator();

        while (true) {
            if (!it.hasNext()) {
                return;
            }
            Map.Entry entry = (Map.Entry) it.next();
            MediatorLiveData.Source obs = (MediatorLiveData.Source) entry.getValue();
            obs.liveData.removeObserver(obs);
        }
    }

    /**
     * Before the new source is stored, the old one's observer is removed from sources and passed
     * to removeObserver. The field is set before the deferred action, so getValue reads the new
     * source right away.
     */
    public final void addSource(LiveData liveDataSource) {
        LiveData existingSource = this.source;
        if (existingSource != null) {
            MediatorLiveData.Source obs = (MediatorLiveData.Source) this.sources.remove(existingSource);
            if (obs != null) {
                obs.liveData.removeObserver(obs);
            }
        }
        this.source = liveDataSource;
        MainThreadRunner.run(new DeferredAction(4, this, liveDataSource));
    }
}
