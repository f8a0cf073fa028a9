package util;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerFactory {
    /** A Handler on the given looper. */
    public static Handler create(Looper looper) {
        return new Handler(looper);
    }
}
