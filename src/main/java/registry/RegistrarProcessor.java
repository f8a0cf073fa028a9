/*
 * Turns a component registrar into a list, which tests read as instance factories.
 */
package registry;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List process(ComponentRegistrar registrar);
}
