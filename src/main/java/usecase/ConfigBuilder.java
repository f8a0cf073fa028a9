package usecase;

import base.MutableOptions;
import base.OutputConfig;
import base.UseCaseBuilder;

import java.util.HashMap;

/**
 * Builds a use case's config; type is the use case's type.
 */
public final class ConfigBuilder implements UseCaseBuilder {
    public final int type;
    public final MutableOptions options;

    public ConfigBuilder(int type, MutableOptions options) {
        this.type = type;
        this.options = options;
    }

    /** The options as they are now. */
    public OutputConfig getConfig() {
        return new OutputConfig(new HashMap(options.values));
    }
}
