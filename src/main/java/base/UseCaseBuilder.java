/*
 * Marker type for a use case's config builders; it declares no methods.
 */
package base;

public interface UseCaseBuilder {
}
