package features;

/**
 * A feature of an API that a module offers.
 */
public class ApiFeature {
}
