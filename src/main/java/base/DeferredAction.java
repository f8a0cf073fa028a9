package base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.camera.MediatorLiveDataWrapper;
import app.camera.ProcessingFunction;

/**
 * A step run later on the main thread; kind 4 plugs source into the wrapper. kind is stored but
 * not read while 4 is the only kind.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object source;

    public DeferredAction(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void run() {
        MediatorLiveDataWrapper wrapper = (MediatorLiveDataWrapper) target;
        LiveData liveDataSource = (LiveData) source;
        MediatorLiveData.Source obs = new MediatorLiveData.Source(liveDataSource, new ProcessingFunction(0, wrapper));
        wrapper.sources.put(liveDataSource, obs);
        // An active wrapper plugs the source now; an inactive one does it in onActive.
        if (wrapper.hasObservers()) {
            liveDataSource.observeForever(obs);
        }
    }
}
