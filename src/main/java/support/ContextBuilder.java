/*
 * Collects a backend name, priority and extras, each null until set, and build wraps them in a new
 * DeliveryContext.
 */
package support;

import transport.DeliveryContext;

import values.SharedValues;

public final class ContextBuilder {
    public String backendName;
    public SharedValues priority;
    public byte[] extras;

    public void setBackendName(String backendName) {
        this.backendName = backendName;
    }

    public DeliveryContext build() {
        return new DeliveryContext(backendName, priority, extras);
    }
}
