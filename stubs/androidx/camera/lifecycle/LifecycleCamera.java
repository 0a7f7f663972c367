// Stands in for CameraX's LifecycleCamera; its session binding is the library's internals.
package androidx.camera.lifecycle;

import androidx.camera.core.SessionConfig;
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup;

public class LifecycleCamera {
    public static void b(ResolvedFeatureGroup featureGroup, SessionConfig sessionConfig) {
    }
}
