/*
 * Tests ResourceDispatcher across the kinds picked by its constructor number. Kind 21 reads an
 * in-memory event store and returns one DeliveryContext per context that has events; kind 0
 * returns its argument, supplies a surface, processes a registrar and creates the same-thread
 * executor; kind 10 gives the default priority; kind 5 tells whether a cursor has rows.
 */
package app.camera;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Size;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import executors.SameThreadExecutor;

import registry.InstanceFactory;

import transport.DeliveryContext;

import usecase.SurfaceRequestHandle;

import values.SharedValues;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceDispatcherTest {
    @Test
    public void contextsWithEventsAreReadOnceEach() throws Exception {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        String schema = new String(getClass().getResourceAsStream("/store/schema.sql").readAllBytes(), UTF_8);
        // The schema file holds several statements split on semicolons; blank pieces, such as the
        // text after the last one, are skipped.
        for (String statement : schema.split(";")) {
            if (!statement.isBlank()) {
                db.execSQL(statement);
            }
        }
        byte[] extras = {1, 2, 3};
        String insertContext = "INSERT INTO transport_contexts VALUES (?, ?, ?, ?)";
        db.execSQL(insertContext, new Object[] {1, "cct", 0, null});
        // Context 2 stores priority 2 and Base64 extras, which must come back as HIGHEST and the
        // original bytes.
        db.execSQL(insertContext, new Object[] {2, "flg", 2, Base64.encodeToString(extras, 0)});
        db.execSQL(insertContext, new Object[] {3, "idle", 1, null});
        // Context 1 gets two events and context 2 one; context 3 has none, so it must be left out,
        // and context 1 must appear once.
        for (int context : new int[] {1, 1, 2}) {
            db.execSQL("INSERT INTO events (context_id) VALUES (?)", new Object[] {context});
        }
        List<DeliveryContext> contexts = (List) new ResourceDispatcher(21).apply(db);
        // Sorted by backend name so the checks do not depend on row order.
        contexts.sort(Comparator.comparing(context -> context.backendName));
        assertEquals(2, contexts.size());
        assertEquals("cct", contexts.get(0).backendName);
        assertEquals(SharedValues.DEFAULT, contexts.get(0).priority);
        assertNull(contexts.get(0).extras);
        assertEquals("flg", contexts.get(1).backendName);
        assertEquals(SharedValues.HIGHEST, contexts.get(1).priority);
        assertArrayEquals(extras, contexts.get(1).extras);
    }

    @Test
    public void plainMappersAndCursorRows() {
        Object argument = new Object();
        assertSame(argument, new ResourceDispatcher(0).apply(argument));
        // Kind 10 gives DEFAULT, ordinal 0, for a plain object.
        assertSame(SharedValues.DEFAULT, new ResourceDispatcher(10).apply(argument));
        SQLiteDatabase db = SQLiteDatabase.create(null);
        ResourceDispatcher hasRows = new ResourceDispatcher(5);
        // Kind 5 answers whether a cursor has a row: SELECT 1 has one, the WHERE 0 query has none.
        assertEquals(true, hasRows.apply(db.rawQuery("SELECT 1", null)));
        assertEquals(false, hasRows.apply(db.rawQuery("SELECT 1 WHERE 0", null)));
    }

    @Test
    public void surfaceIsReleasedWhenTheCameraIsDone() {
        SurfaceRequestHandle request = new SurfaceRequestHandle(new Size(640, 480));
        new ResourceDispatcher(0).onSurfaceRequested(request);
        assertTrue(request.surface.isValid());
        // The surface is invalid straight after, so the release ran before onSurfaceDone returned.
        request.onSurfaceDone();
        assertFalse(request.surface.isValid());
    }

    @Test
    public void registrarGivesThreeSharedExecutors() throws Exception {
        List<InstanceFactory> factories = new ResourceDispatcher(0).process(new ExecutorsRegistrar());
        Set<Object> executors = new HashSet<>();
        for (InstanceFactory factory : factories) {
            ScheduledExecutorService executor = (ScheduledExecutorService) factory.create(null);
            // Each factory returns the same executor on every call, and the three executors are
            // distinct.
            assertSame(executor, factory.create(null));
            assertEquals("ran", executor.schedule(() -> "ran", 1, MILLISECONDS).get());
            executors.add(executor);
        }
        assertEquals(3, executors.size());
        // Kind 0 as an InstanceFactory hands back the same-thread executor singleton.
        assertSame(SameThreadExecutor.INSTANCE, new ResourceDispatcher(0).create(null));
    }
}
