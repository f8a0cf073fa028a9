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

/**
 * kind picks the behaviour of apply and create; the other interface methods ignore it.
 */
public final class ResourceDispatcher implements Mapper, SurfaceSupplier, DbFunction, InstanceFactory, RegistrarProcessor {
    public final int kind;

    public ResourceDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSurfaceRequested(SurfaceRequestHandle request) {
        // The texture is detached from any GL context and sized to the requested resolution, so
        // buffers written to the surface have that size.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // Surface and texture are both handed to the cleanup callback.
        request.provide(surface, CameraExecutors.defaultExecutor(), new SurfaceCleanup(0, surface, surfaceTexture));
    }

    @Override
    public Object apply(Object obj) {
        // Kind 0 is identity, 10 a constant, 21 a database query; any other kind treats obj as a
        // Cursor and reports whether it has rows.
        switch (this.kind) {
            case 0:
                return obj;
            case 10:
                return SharedValues.DEFAULT;
            case 21:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                // The join keeps only contexts with at least one event; DISTINCT drops the repeats
                // a context with several events would produce.
                Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (rawQuery.moveToNext()) {
                        ContextBuilder builder = DeliveryContext.builder();
                        builder.setBackendName(rawQuery.getString(1));
                        builder.priority = PriorityMapper.fromValue(rawQuery.getInt(2));
                        String string = rawQuery.getString(3);
                        // Null extras stay null; otherwise Base64 decoding with flags 0, which
                        // throws on malformed text.
                        builder.extras = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(builder.build());
                    }
                    return arrayList;
                } finally {
                    // Runs also when reading or decoding a row throws, so the cursor is always
                    // closed.
                    rawQuery.close();
                }
            default:
                return Boolean.valueOf(((Cursor) obj).getCount() > 0);
        }
    }

    @Override
    public List process(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public Object create(Dependencies dependencies) {
        // Kinds 25, 26 and 27 each return one of the registrar's shared executors; any other kind
        // gets the same-thread executor.
        switch (this.kind) {
            case 25:
                return ExecutorsRegistrar.a.get();
            case 26:
                return ExecutorsRegistrar.c.get();
            case 27:
                return ExecutorsRegistrar.b.get();
            default:
                return SameThreadExecutor.INSTANCE;
        }
    }

    /**
     * The second argument is ignored.
     */
    public ResourceDispatcher(int kind, Object ignored) {
        this.kind = kind;
    }
}
