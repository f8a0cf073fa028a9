package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.y_2;
import androidx.lifecycle.z_2;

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
        assertEquals("init", wrapper.d());
        List<Object> seen = new ArrayList<>();
        y_2 observer = new y_2(wrapper, seen::add);
        wrapper.f(observer);
        z_2 first = new z_2();
        first.l("a");
        wrapper.addSource(first);
        assertEquals("a", wrapper.d());
        first.l("b");
        z_2 second = new z_2();
        second.l("x");
        wrapper.addSource(second);
        first.l("c");
        assertFalse(first.hasObservers());
        assertEquals(Arrays.asList("a", "b", "x"), seen);

        // Inactive, the wrapper unplugs its source; active again, it plugs it back.
        wrapper.j(observer);
        assertFalse(second.hasObservers());
        second.l("y");
        assertEquals(3, seen.size());
        wrapper.f(observer);
        assertTrue(second.hasObservers());
        assertEquals("y", seen.get(seen.size() - 1));

        z_2 third = new z_2();
        third.l("t");
        Thread thread = new Thread(() -> wrapper.addSource(third));
        thread.start();
        thread.join();
        assertFalse(third.hasObservers());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(third.hasObservers());
        assertEquals("t", seen.get(seen.size() - 1));
    }
}
