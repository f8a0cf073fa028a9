/*
 * Acts as several callback interfaces at once, and kind chooses what apply and create do. As a
 * surface supplier, it backs each request with a new Surface over a SurfaceTexture. As a mapper,
 * it returns its input (kind 0), a shared default (10), the transport contexts that have events
 * (21), or whether a cursor has rows. As an instance factory, it returns one of three registrar
 * executors or a same-thread executor. As a registrar processor, it returns the registrar's
 * component list.
 */
package app.camera;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.util.Base64;
import android.view.Surface;

import arch.Mapper;

import callbacks.SurfaceCleanup;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import container.Dependencies;

import executors.SameThreadExecutor;

import priorities.PriorityMapper;

import registry.InstanceFactory;
import registry.RegistrarProcessor;

import store.DbFunction;

import support.ContextBuilder;

import transport.DeliveryContext;

import usecase.SurfaceRequestHandle;
import usecase.SurfaceSupplier;

import util.CameraExecutors;

import values.SharedValues;

import java.util.ArrayList;
import java.util.List;

public final class ResourceDispatcher implements Mapper, SurfaceSupplier, DbFunction, InstanceFactory, RegistrarProcessor {
    public final int kind;

    public ResourceDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSurfaceRequested(SurfaceRequestHandle request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The buffer size is set to the requested resolution, and detaching right away leaves the
        // texture bound to no GL context.
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The surface and texture are passed together to SurfaceCleanup; nothing in this method
        // releases them.
        request.provide(surface, CameraExecutors.defaultExecutor(), new SurfaceCleanup(0, surface, surfaceTexture));
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return obj;
            case 10:
                return SharedValues.DEFAULT;
            case 21:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // The join with events keeps only contexts that have at least one event, and
                // DISTINCT collapses them to one row per context. Column indexes 1 to 3 below
                // follow this select list.
                Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList contexts = new ArrayList();
                    while (cursor.moveToNext()) {
                        ContextBuilder builder = DeliveryContext.builder();
                        builder.setBackendName(cursor.getString(1));
                        builder.priority = PriorityMapper.fromValue(cursor.getInt(2));
                        String extras = cursor.getString(3);
                        // Null extras stay null; otherwise Base64 decoding with default flags, which
                        // throws on malformed text.
                        builder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                        contexts.add(builder.build());
                    }
                    return contexts;
                } finally {
                    // The cursor is closed even when decoding or building throws.
                    cursor.close();
                }
            default:
                // Any other kind treats the input as a Cursor and reports whether it has at least
                // one row, so an empty cursor gives false.
                return Boolean.valueOf(((Cursor) obj).getCount() > 0);
        }
    }

    @Override
    public List process(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public Object create(Dependencies dependencies) {
        switch (this.kind) {
            case 25:
                return ExecutorsRegistrar.a.get();
            case 26:
                return ExecutorsRegistrar.c.get();
            case 27:
                return ExecutorsRegistrar.b.get();
            default:
                // Kinds other than 25 to 27 all get the same-thread executor.
                return SameThreadExecutor.INSTANCE;
        }
    }

    /**
     * The second argument is discarded; only kind is kept.
     */
    public ResourceDispatcher(int kind, Object ignored) {
        this.kind = kind;
    }
}
