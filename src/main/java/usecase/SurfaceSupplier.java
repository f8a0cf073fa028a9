package usecase;

/**
 * Gives the camera a surface to draw into.
 */
public interface SurfaceSupplier {
    void onSurfaceRequested(SurfaceRequestHandle request);
}
