package example;

import android.util.Size;
import android.view.Surface;

import androidx.lifecycle.y_2;
import androidx.lifecycle.z_2;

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
        System.out.println("wrapper shows: " + wrapper.d());
        wrapper.f(new y_2(wrapper, value -> {
            System.out.println("observer got: " + value);
            return null;
        }));
        z_2 front = new z_2();
        front.l("front camera");
        wrapper.addSource(front);
        z_2 back = new z_2();
        back.l("back camera");
        wrapper.addSource(back);
        front.l("front camera again, no longer mirrored");
        System.out.println("wrapper shows: " + wrapper.d());

        HashMap options = new HashMap();
        options.put(OutputConfig.TARGET_ROTATION, Surface.ROTATION_0);
        options.put(OutputConfig.TARGET_RESOLUTION, new Size(1920, 1080));
        UseCaseHolder holder = new UseCaseHolder();
        holder.useCase = new OutputUseCase(0, new OutputConfig(options));
        new ProcessingFunction(3, holder).invoke(Surface.ROTATION_90);
        OutputConfig config = holder.useCase.currentConfig;
        System.out.println("target rotation: " + config.getTargetRotation(-1)
                + ", resolution: " + config.retrieve(OutputConfig.TARGET_RESOLUTION, null));
    }
}
