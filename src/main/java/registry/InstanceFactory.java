package registry;

import container.Dependencies;

/**
 * Makes a component's instance.
 */
public interface InstanceFactory {
    Object create(Dependencies dependencies);
}
