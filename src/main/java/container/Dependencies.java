/*
 * Marker type passed to InstanceFactory.create; it declares no methods, and tests pass null.
 */
package container;

public interface Dependencies {
}
