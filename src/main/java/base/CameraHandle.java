package base;

/**
 * A handle on a camera.
 */
public class CameraHandle {
    public final Object info;

    public CameraHandle(Object info) {
        this.info = info;
    }

    public Object getInfo() {
        return info;
    }
}
