/*
 * Robolectric tests of the main-thread handler and of a wrapper LiveData that mirrors only its
 * newest source. The handler must be made once and bound to the main looper. The wrapper test adds
 * sources in turn, drops and restores its only observer to watch the source unplug and replug,
 * then adds a source from a background thread.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadTest {
    @Test
    public void mainHandlerIsMadeOnceOnTheMainLooper() {
        Handler handler = MainThreadHelper.getMainHandler();
        assertSame(Looper.getMainLooper(), handler.getLooper());
        assertSame(handler, MainThreadHelper.getMainHandler());
    }

    @Test
    public void wrapperMirrorsItsOneSource() throws InterruptedException {
        MediatorLiveDataWrapper wrapper = new MediatorLiveDataWrapper("init");
        assertEquals("init", wrapper.getValue());
        List<Object> seen = new ArrayList<>();
        // This observer appends each value the wrapper emits to seen, and observing forever makes
        // the wrapper active.
        MediatorLiveData.Source observer = new MediatorLiveData.Source(wrapper, seen::add);
        wrapper.observeForever(observer);
        LiveData first = new LiveData();
        first.setValue("a");
        wrapper.addSource(first);
        assertEquals("a", wrapper.getValue());
        first.setValue("b");
        LiveData second = new LiveData();
        second.setValue("x");
        // Adding second replaces first: first loses its observer, so its later value c never
        // reaches seen.
        wrapper.addSource(second);
        first.setValue("c");
        assertFalse(first.hasObservers());
        assertEquals(Arrays.asList("a", "b", "x"), seen);

        // Inactive, the wrapper unplugs its source; active again, it plugs it back.
        wrapper.removeObserver(observer);
        assertFalse(second.hasObservers());
        second.setValue("y");
        assertEquals(3, seen.size());
        wrapper.observeForever(observer);
        assertTrue(second.hasObservers());
        assertEquals("y", seen.get(seen.size() - 1));

        LiveData third = new LiveData();
        third.setValue("t");
        // Added off the main thread, third stays unobserved until the main looper runs its queued
        // work.
        Thread thread = new Thread(() -> wrapper.addSource(third));
        thread.start();
        thread.join();
        assertFalse(third.hasObservers());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(third.hasObservers());
        assertEquals("t", seen.get(seen.size() - 1));
    }
}
