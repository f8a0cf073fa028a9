package usecase;

import base.CameraHandle;
import base.MutableOptions;
import base.OutputConfig;
import base.UseCaseBuilder;

import functions.SingleArgFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A camera use case: its configs, the camera it is bound to (null when unbound) and the listeners
 * told of its changes.
 */
public class OutputUseCase {
    public final int type;
    public OutputConfig useCaseConfig;
    public OutputConfig currentConfig;
    public OutputConfig extendedConfig;
    public OutputConfig cameraConfig;
    public CameraHandle camera;
    public final List<SingleArgFunction> listeners = new ArrayList<>();

    public OutputUseCase(int type, OutputConfig config) {
        this.type = type;
        this.useCaseConfig = config;
        this.currentConfig = config;
    }

    /** A builder of this use case's type over a copy of config's options. */
    public UseCaseBuilder getConfigBuilder(OutputConfig config) {
        return new ConfigBuilder(type, new MutableOptions(new HashMap(config.values)));
    }

    public CameraHandle getCamera() {
        return camera;
    }

    /** The camera config, then the extended one, then useCaseConfig; later ones win, null is skipped. */
    public OutputConfig mergeConfigs(Object info, OutputConfig extended, OutputConfig camera) {
        HashMap merged = new HashMap();
        for (OutputConfig config : new OutputConfig[] {camera, extended, useCaseConfig}) {
            if (config != null) {
                merged.putAll(config.values);
            }
        }
        return new OutputConfig(merged);
    }

    public void notifyUpdated() {
        for (SingleArgFunction listener : listeners) {
            listener.invoke(this);
        }
    }
}
