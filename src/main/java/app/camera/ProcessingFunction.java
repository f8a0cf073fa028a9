/*
 * Runs one of several single-argument callbacks, chosen by the kind code given at construction,
 * and casts target to the type that kind expects. Kind 0 pushes the argument into a
 * MediatorLiveDataWrapper, 1 resumes a continuation with null, and 2 returns a capture session's
 * result. Kind 3 applies a new target rotation to the holder's use case, rebuilds its configs and
 * notifies it. Any other kind formats an element for a collection's string form.
 */
package app.camera;

import android.util.Size;

import base.CameraHandle;
import base.MutableOptions;
import base.OutputConfig;

import collections.BaseCollection;

import continuations.Resumable;
import continuations.ResumeToken;

import controller.UseCaseHolder;

import functions.SingleArgFunction;

import results.EmptyResult;

import usecase.CaptureSession;
import usecase.ConfigBuilder;
import usecase.OutputUseCase;

import util.RotationUtil;

public final class ProcessingFunction implements SingleArgFunction {
    public final int kind;
    public final Object target;

    public ProcessingFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0: {
                // A target of the wrong type for the kind throws ClassCastException here and in
                // every other branch.
                MediatorLiveDataWrapper self = (MediatorLiveDataWrapper) target;
                self.setValue(it);
                return EmptyResult.INSTANCE;
            }
            case 1: {
                Resumable continuation = (Resumable) target;
                continuation.resume(null);
                return EmptyResult.INSTANCE;
            }
            case 2:
                return ((CaptureSession) target).result;
            case 3: {
                // Applies a new target rotation and swaps the target resolution on a quarter turn.
                UseCaseHolder owner = (UseCaseHolder) target;
                // Unboxing throws NullPointerException if the argument is null.
                final int rotation = (Integer) it;
                OutputUseCase useCase = owner.useCase;
                // With no bound use case, the rotation is dropped and nothing is stored.
                if (useCase == null) {
                    return EmptyResult.INSTANCE;
                }
                // -1 is the default when no rotation is set, so an unset current rotation always
                // takes the update path.
                final int previousRotation = useCase.currentConfig.getTargetRotation(-1);
                if (previousRotation == -1 || previousRotation != rotation) {
                    ConfigBuilder builder = (ConfigBuilder) useCase.getConfigBuilder(useCase.useCaseConfig);
                    OutputConfig originalConfig = builder.getConfig();
                    int oldRotation = originalConfig.getTargetRotation(-1);
                    if (oldRotation == -1 || oldRotation != rotation) {
                        // Types 0 and 1 set only TARGET_ROTATION; any other type also sets
                        // APP_TARGET_ROTATION.
                        switch (builder.type) {
                            case 0:
                                builder.options.insert(OutputConfig.TARGET_ROTATION, rotation);
                                break;
                            case 1:
                                builder.options.insert(OutputConfig.TARGET_ROTATION, rotation);
                                break;
                            default: {
                                MutableOptions options = builder.options;
                                options.insert(OutputConfig.TARGET_ROTATION, rotation);
                                options.insert(OutputConfig.APP_TARGET_ROTATION, rotation);
                                break;
                            }
                        }
                    }
                    // The resolution can be swapped only when both rotations are set and differ.
                    // Example: 0 to 90 degrees gives |90-0| % 180 = 90, so a 1920x1080 target
                    // becomes 1080x1920, while 0 to 180 gives 0 and keeps it.
                    if (oldRotation != -1 && rotation != -1 && oldRotation != rotation) {
                        int oldDegrees = RotationUtil.toDegrees(oldRotation);
                        if (Math.abs(RotationUtil.toDegrees(rotation) - oldDegrees) % 180 == 90) {
                            Size currSize = (Size) originalConfig.retrieve(OutputConfig.TARGET_RESOLUTION, null);
                            // With no target resolution set, there is nothing to swap.
                            if (currSize != null) {
                                Size resolution = new Size(currSize.getHeight(), currSize.getWidth());
                                // Every builder type writes the same key here.
                                switch (builder.type) {
                                    case 0:
                                        builder.options.insert(OutputConfig.TARGET_RESOLUTION, resolution);
                                        break;
                                    case 1:
                                        builder.options.insert(OutputConfig.TARGET_RESOLUTION, resolution);
                                        break;
                                    default:
                                        builder.options.insert(OutputConfig.TARGET_RESOLUTION, resolution);
                                        break;
                                }
                            }
                        }
                    }
                    useCase.useCaseConfig = builder.getConfig();
                    CameraHandle camera = useCase.getCamera();
                    // Without a camera, the stored config is used directly as the current one;
                    // with a camera, mergeConfigs recomputes it from the camera's info and the
                    // extended and camera configs.
                    if (camera == null) {
                        useCase.currentConfig = useCase.useCaseConfig;
                    } else {
                        useCase.currentConfig = useCase.mergeConfigs(camera.getInfo(), useCase.extendedConfig, useCase.cameraConfig);
                    }
                    // Observers are notified only after currentConfig is replaced, so they read
                    // the new rotation.
                    useCase.notifyUpdated();
                }
                return EmptyResult.INSTANCE;
            }
            default:
                // An element that is the collection itself is shown as a placeholder rather than
                // formatted with String.valueOf.
                return (it != ((BaseCollection) target)) ? String.valueOf(it) : "(this Collection)";
        }
    }

    /**
     * The second argument is not stored; it only selects this kind-1 constructor for a
     * continuation.
     */
    public ProcessingFunction(Resumable continuation, ResumeToken unused) {
        this.kind = 1;
        this.target = continuation;
    }
}
