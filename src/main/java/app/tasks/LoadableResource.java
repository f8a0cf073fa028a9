package app.tasks;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A resource that a task loads before its first use.
 */
public class LoadableResource {
    public final AtomicBoolean loaded = new AtomicBoolean();
}
