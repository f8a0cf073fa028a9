package util;

import executors.SameThreadExecutor;

import java.util.concurrent.Executor;

public abstract class CameraExecutors {
    /** The executor that runs each task on the calling thread. */
    public static Executor defaultExecutor() {
        return SameThreadExecutor.INSTANCE;
    }
}
