/*
 * Tests ProcessingFunction as built here: kind 3 applies a display rotation to the held use case,
 * a continuation first argument is resumed with null, and kind 4 gives collection element text.
 * The rotation test tracks the listener, the swapped resolution, repeated and changed rotations,
 * and a type 2 use case bound to a camera.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.Size;
import android.view.Surface;

import base.CameraHandle;
import base.OutputConfig;

import collections.BaseCollection;

import controller.UseCaseHolder;

import results.EmptyResult;

import usecase.OutputUseCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProcessingFunctionTest {
    @Test
    public void rotationRewritesTheUseCaseConfig() {
        UseCaseHolder holder = new UseCaseHolder();
        ProcessingFunction rotate = new ProcessingFunction(3, holder);
        // With no use case held yet, the rotation is dropped and the call still returns
        // EmptyResult.
        assertSame(EmptyResult.INSTANCE, rotate.invoke(Surface.ROTATION_90));

        HashMap options = new HashMap();
        options.put(OutputConfig.TARGET_ROTATION, Surface.ROTATION_0);
        options.put(OutputConfig.TARGET_RESOLUTION, new Size(1920, 1080));
        OutputUseCase useCase = new OutputUseCase(0, new OutputConfig(options));
        List<Object> notified = new ArrayList<>();
        useCase.listeners.add(it -> notified.add(((OutputUseCase) it).currentConfig.getTargetRotation(-1)));
        holder.useCase = useCase;
        rotate.invoke(Surface.ROTATION_90);
        // ROTATION_90 is 1, so the listener records target rotation 1 exactly once.
        assertEquals(Arrays.asList(1), notified);
        assertEquals(1, useCase.useCaseConfig.getTargetRotation(-1));
        // A quarter turn from ROTATION_0 swaps 1920x1080 to 1080x1920, and a type 0 use case gets
        // no app target rotation.
        assertEquals(new Size(1080, 1920), useCase.currentConfig.retrieve(OutputConfig.TARGET_RESOLUTION, null));
        assertNull(useCase.currentConfig.retrieve(OutputConfig.APP_TARGET_ROTATION, null));

        // The same rotation again changes nothing, so there is no second notification.
        rotate.invoke(Surface.ROTATION_90);
        assertEquals(1, notified.size());
        rotate.invoke(Surface.ROTATION_270);
        assertEquals(3, useCase.currentConfig.getTargetRotation(-1));
        // From 90 to 270 is a half turn, so the resolution keeps its 1080x1920 shape.
        assertEquals(new Size(1080, 1920), useCase.currentConfig.retrieve(OutputConfig.TARGET_RESOLUTION, null));

        // Type 2 also stores the app target rotation; bound to a camera, its defaults stay.
        HashMap cameraDefaults = new HashMap();
        cameraDefaults.put(OutputConfig.TARGET_ROTATION, Surface.ROTATION_0);
        cameraDefaults.put("flash", "auto");
        OutputUseCase bound = new OutputUseCase(2, new OutputConfig(new HashMap()));
        bound.cameraConfig = new OutputConfig(cameraDefaults);
        bound.camera = new CameraHandle("back");
        holder.useCase = bound;
        // ROTATION_180 is 2; merged with the camera defaults, flash=auto survives beside the new
        // rotation.
        rotate.invoke(Surface.ROTATION_180);
        assertEquals(2, bound.currentConfig.getTargetRotation(-1));
        assertEquals(2, bound.currentConfig.retrieve(OutputConfig.APP_TARGET_ROTATION, null));
        assertEquals("auto", bound.currentConfig.retrieve("flash", null));
    }

    @Test
    public void continuationIsResumedWithNull() {
        Object[] resumed = {"not yet"};
        // The argument "ignored" is not passed on: the continuation is resumed with null and the
        // call returns EmptyResult.
        Object result = new ProcessingFunction(value -> resumed[0] = value, null).invoke("ignored");
        assertNull(resumed[0]);
        assertSame(EmptyResult.INSTANCE, result);
    }

    @Test
    public void collectionTextNamesItselfInPlace() {
        List<Object> items = new ArrayList<>();
        BaseCollection collection = new BaseCollection() {
            public Iterator iterator() {
                return items.iterator();
            }

            public int size() {
                return items.size();
            }
        };
        // The collection holds itself, so toString must print a placeholder instead of recursing
        // without end.
        items.addAll(Arrays.asList("a", 1, collection));
        assertEquals("[a, 1, (this Collection)]", collection.toString());
    }
}
