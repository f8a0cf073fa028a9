package app.tasks;

import features.ApiFeature;

public abstract class ModuleFeatures {
    /** The module's features; nothing here declares one. */
    public static final ApiFeature[] FEATURES = new ApiFeature[0];
}
