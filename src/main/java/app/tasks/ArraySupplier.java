/*
 * Returns the same feature array it was constructed with, without copying it; kind is stored, but
 * getFeatures ignores it.
 */
package app.tasks;

import features.ApiFeature;

import providers.FeatureSupplier;

public final class ArraySupplier implements FeatureSupplier {
    public final int kind;
    public final ApiFeature[] values;

    public ArraySupplier(ApiFeature[] values, int kind) {
        this.kind = kind;
        this.values = values;
    }

    @Override
    public final ApiFeature[] getFeatures() {
        return this.values;
    }
}
