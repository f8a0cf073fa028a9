package base;

import java.util.Map;

/**
 * A use case's config: option keys to values.
 */
public final class OutputConfig {
    public static final String TARGET_ROTATION = "targetRotation";
    public static final String APP_TARGET_ROTATION = "appTargetRotation";
    public static final String TARGET_RESOLUTION = "targetResolution";

    public final Map values;

    public OutputConfig(Map values) {
        this.values = values;
    }

    /** The value under key, or defaultValue when the key is unset. */
    public Object retrieve(String key, Object defaultValue) {
        return values.getOrDefault(key, defaultValue);
    }

    public int getTargetRotation(int defaultValue) {
        return (Integer) retrieve(TARGET_ROTATION, defaultValue);
    }
}
