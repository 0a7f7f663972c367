// Stands in for CameraX's ResolvedFeatureGroup.
package androidx.camera.core.featuregroup.impl;

public class ResolvedFeatureGroup {
}
