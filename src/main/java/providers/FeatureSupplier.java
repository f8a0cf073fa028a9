/*
 * Reports the API features a module offers, as an array.
 */
package providers;

import features.ApiFeature;

public interface FeatureSupplier {
    ApiFeature[] getFeatures();
}
