package util;

public abstract class RotationUtil {
    /** Surface.ROTATION_0, 90, 180 and 270 are 0 to 3; this gives their degrees. */
    public static int toDegrees(int rotation) {
        return rotation * 90;
    }
}
