package transport;

import support.ContextBuilder;

import values.SharedValues;

/**
 * Where events are sent: a backend, a priority and optional extras.
 */
public final class DeliveryContext {
    public final String backendName;
    public final SharedValues priority;
    public final byte[] extras;

    public DeliveryContext(String backendName, SharedValues priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static ContextBuilder builder() {
        return new ContextBuilder();
    }
}
