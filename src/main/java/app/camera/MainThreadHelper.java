/*
 * Lazily creates a single Handler on the main Looper using double-checked locking; the volatile
 * field lets the unlocked fast path see a fully published Handler.
 */
package app.camera;

import android.os.Handler;
import android.os.Looper;

import util.HandlerFactory;

public abstract class MainThreadHelper {
    public static volatile Handler mainHandler;

    public static Handler getMainHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (MainThreadHelper.class) {
            if (mainHandler == null) {
                mainHandler = HandlerFactory.create(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }
}
