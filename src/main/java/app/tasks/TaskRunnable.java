/*
 * Runs one callable as a cancellable task: it lazily loads a shared resource, calls the callable,
 * and reports the result or exception to a sink. Cancellation is checked before loading, before
 * calling, after calling and on failure. If the signal's task is complete at any of these checks,
 * completer is cancelled and the sink is not called.
 */
package app.tasks;

import async.ResultSink;

import base.CancelToken;

import errors.ProcessingException;

import models.LazyResource;

import java.util.concurrent.Callable;

public final class TaskRunnable implements Runnable {
    public final LoadableResource function;
    public final CancelToken cancelSignal;
    public final CancelToken completer;
    public final Callable callable;
    public final ResultSink callback;

    public TaskRunnable(LoadableResource function, CancelToken cancelSignal, CancelToken completer, Callable callable, ResultSink callback) {
        this.function = function;
        this.cancelSignal = cancelSignal;
        this.completer = completer;
        this.callable = callable;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final LoadableResource function = this.function;
        final CancelToken cancelSignal = this.cancelSignal;
        final CancelToken completer = this.completer;
        final Callable callable = this.callable;
        ResultSink callback = this.callback;
        if (cancelSignal.task.isComplete()) {
            completer.cancel();
        } else {
            try {
                Object result;
                try {
                    // Load the resource once before its first use.
                    if (!function.loaded.get()) {
                        // The cast assumes the resource is a LazyResource; double-checked locking
                        // on it lets only one racing task run the factory.
                        LazyResource holder = (LazyResource) function;
                        synchronized (holder) {
                            if (!function.loaded.get()) {
                                holder.instance = holder.factory.create();
                                // loaded is set only after instance is assigned, and a throwing
                                // factory leaves it false, so the next task tries again.
                                function.loaded.set(true);
                            }
                        }
                    }
                    if (cancelSignal.task.isComplete()) {
                        completer.cancel();
                        return;
                    }
                    result = callable.call();
                } catch (RuntimeException e) {
                    // Wrapped RuntimeExceptions and checked exceptions both reach the outer
                    // handler, which passes them to setException unless the task was cancelled in
                    // the meantime.
                    throw new ProcessingException("Internal error has occurred when executing ML Kit tasks", e);
                }
                if (cancelSignal.task.isComplete()) {
                    completer.cancel();
                    return;
                }
                callback.setResult(result);
            } catch (Exception e) {
                if (cancelSignal.task.isComplete()) {
                    completer.cancel();
                } else {
                    callback.setException(e);
                }
            }
        }
    }
}
