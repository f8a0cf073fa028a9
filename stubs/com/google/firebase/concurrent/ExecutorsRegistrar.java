// Stand-in for Firebase's ExecutorsRegistrar: three lazily made scheduled executors and their factories.
package com.google.firebase.concurrent;

import app.camera.ResourceDispatcher;

import com.google.firebase.components.ComponentRegistrar;

import registry.LazyValue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

public class ExecutorsRegistrar implements ComponentRegistrar {
    public static final LazyValue a = new LazyValue(Executors::newSingleThreadScheduledExecutor);
    public static final LazyValue b = new LazyValue(Executors::newSingleThreadScheduledExecutor);
    public static final LazyValue c = new LazyValue(Executors::newSingleThreadScheduledExecutor);

    /** The factories of a, c and b: ResourceDispatcher kinds 25, 26 and 27. */
    @Override
    public List getComponents() {
        return Arrays.asList(new ResourceDispatcher(25), new ResourceDispatcher(26), new ResourceDispatcher(27));
    }
}
