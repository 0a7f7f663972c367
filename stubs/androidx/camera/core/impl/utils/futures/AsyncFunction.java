// Stands in for CameraX's AsyncFunction.
package androidx.camera.core.impl.utils.futures;

import futures.PendingResult;

public interface AsyncFunction<I, O> {
    PendingResult<O> apply(I input) throws Exception;
}
