/*
 * Drives the wrapper and a rotation as an app would, printing each step: the wrapper starts on its
 * initial value and mirrors whichever source was added last, then a quarter turn rewrites a
 * 1920x1080 use case's config.
 */
package example;

import android.util.Size;
import android.view.Surface;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.camera.MediatorLiveDataWrapper;
import app.camera.ProcessingFunction;

import base.OutputConfig;

import controller.UseCaseHolder;

import usecase.OutputUseCase;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Uses the library as an app would and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        MediatorLiveDataWrapper wrapper = new MediatorLiveDataWrapper("no source yet");
        System.out.println("wrapper shows: " + wrapper.getValue());
        // Observing forever makes the wrapper active, so added sources are plugged in at once.
        wrapper.observeForever(new MediatorLiveData.Source(wrapper, value -> {
            System.out.println("observer got: " + value);
            return null;
        }));
        LiveData front = new LiveData();
        front.setValue("front camera");
        wrapper.addSource(front);
        LiveData back = new LiveData();
        back.setValue("back camera");
        wrapper.addSource(back);
        // front was replaced by back, so this value is not printed and the wrapper still shows
        // back camera.
        front.setValue("front camera again, no longer mirrored");
        System.out.println("wrapper shows: " + wrapper.getValue());

        HashMap options = new HashMap();
        options.put(OutputConfig.TARGET_ROTATION, Surface.ROTATION_0);
        options.put(OutputConfig.TARGET_RESOLUTION, new Size(1920, 1080));
        UseCaseHolder holder = new UseCaseHolder();
        holder.useCase = new OutputUseCase(0, new OutputConfig(options));
        // Kind 3 applies ROTATION_90, so the printout shows rotation 1 and resolution 1080x1920.
        new ProcessingFunction(3, holder).invoke(Surface.ROTATION_90);
        OutputConfig config = holder.useCase.currentConfig;
        System.out.println("target rotation: " + config.getTargetRotation(-1)
                + ", resolution: " + config.retrieve(OutputConfig.TARGET_RESOLUTION, null));
    }
}
