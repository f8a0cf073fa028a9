package usecase;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * The camera's request for a surface of the given resolution.
 */
public final class SurfaceRequestHandle {
    public final Size resolution;
    public Surface surface;
    public Executor executor;
    public Consumer onDone;

    public SurfaceRequestHandle(Size resolution) {
        this.resolution = resolution;
    }

    /** Hands the camera the surface; onDone runs on executor when the camera is done with it. */
    public void provide(Surface surface, Executor executor, Consumer onDone) {
        this.surface = surface;
        this.executor = executor;
        this.onDone = onDone;
    }

    /** Called by the camera when it no longer draws into the surface. */
    public void onSurfaceDone() {
        executor.execute(() -> onDone.accept(surface));
    }
}
