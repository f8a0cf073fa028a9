package models;

import app.tasks.LoadableResource;

/**
 * A resource whose instance the factory makes when it is loaded.
 */
public class LazyResource extends LoadableResource {
    public final ResourceFactory factory;
    public Object instance;

    public LazyResource(ResourceFactory factory) {
        this.factory = factory;
    }
}
