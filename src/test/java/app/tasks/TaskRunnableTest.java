/*
 * Tests TaskRunnable, built from a LazyResource, a cancel token, a completer token, the work and a
 * ResultSink. The resource must load once across repeated and concurrent runs. Cancelling before
 * or during loading must complete the completer and report nothing. Errors must reach the sink:
 * unchecked ones wrapped in ProcessingException, checked ones as they are.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import async.ResultSink;

import base.CancelToken;

import errors.ProcessingException;

import models.LazyResource;

import org.junit.Test;

public class TaskRunnableTest {
    @Test
    public void loadsOnceAndReportsTheResult() {
        int[] made = {0};
        LazyResource resource = new LazyResource(() -> ++made[0]);
        ResultSink sink = new ResultSink();
        TaskRunnable task = new TaskRunnable(resource, new CancelToken(), new CancelToken(), () -> "done", sink);
        task.run();
        task.run();
        // Two runs but one factory call: the second run finds the resource already loaded.
        assertEquals(1, made[0]);
        assertTrue(resource.loaded.get());
        assertEquals(1, resource.instance);
        assertEquals("done", sink.result);
    }

    @Test(timeout = 10000)
    public void tasksRunningTogetherLoadOnce() throws Exception {
        int[] made = {0};
        Thread[] other = {null};
        // The factory's first call starts the second task and spins until it is BLOCKED, so the
        // second run waits on the lock while the first still loads.
        LazyResource resource = new LazyResource(() -> {
            if (++made[0] == 1) {
                // The second task starts while the first one loads and waits for the lock.
                other[0].start();
                while (other[0].getState() != Thread.State.BLOCKED) {
                    Thread.yield();
                }
            }
            return made[0];
        });
        other[0] = new Thread(new TaskRunnable(resource, new CancelToken(), new CancelToken(), () -> "second", new ResultSink()));
        new TaskRunnable(resource, new CancelToken(), new CancelToken(), () -> "first", new ResultSink()).run();
        other[0].join();
        // Only the first load ran; the blocked task then found the instance already made.
        assertEquals(1, made[0]);
        assertEquals(1, resource.instance);
    }

    @Test
    public void cancelledRunsCancelTheCompleterAndReportNothing() {
        CancelToken cancelled = new CancelToken();
        cancelled.cancel();
        CancelToken completer = new CancelToken();
        LazyResource resource = new LazyResource(() -> "model");
        ResultSink sink = new ResultSink();
        new TaskRunnable(resource, cancelled, completer, () -> "done", sink).run();
        // Cancelled before running, the task neither loads the resource nor leaves the completer
        // pending.
        assertFalse(resource.loaded.get());
        assertTrue(completer.task.isComplete());

        CancelToken token = new CancelToken();
        CancelToken otherCompleter = new CancelToken();
        // This factory cancels its own token mid-load, so the work is skipped and the sink stays
        // empty.
        LazyResource cancelsWhileLoading = new LazyResource(() -> {
            token.cancel();
            return "model";
        });
        new TaskRunnable(cancelsWhileLoading, token, otherCompleter, () -> "called", sink).run();
        assertTrue(otherCompleter.task.isComplete());
        assertNull(sink.result);
        assertNull(sink.exception);
    }

    @Test
    public void errorsReachTheCallback() {
        ResultSink sink = new ResultSink();
        IllegalStateException bug = new IllegalStateException();
        new TaskRunnable(new LazyResource(() -> "model"), new CancelToken(), new CancelToken(), () -> {
            throw bug;
        }, sink).run();
        assertTrue(sink.exception instanceof ProcessingException);
        // The runtime error is wrapped with a fixed message, and the original is kept as the
        // cause.
        assertEquals("Internal error has occurred when executing ML Kit tasks", sink.exception.getMessage());
        assertSame(bug, sink.exception.getCause());

        Exception checked = new Exception("checked");
        new TaskRunnable(new LazyResource(() -> "model"), new CancelToken(), new CancelToken(), () -> {
            throw checked;
        }, sink).run();
        // A checked exception reaches the sink unwrapped.
        assertSame(checked, sink.exception);
    }
}
