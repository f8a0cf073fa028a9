package util;

import android.os.Looper;

import app.camera.MainThreadHelper;

public abstract class MainThreadRunner {
    /** Runs r at once on the main thread; from any other thread posts it to the main handler. */
    public static void run(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MainThreadHelper.getMainHandler().post(r);
        }
    }
}
