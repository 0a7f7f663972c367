// Stands in for the state that CameraX's camera2 control adapter chains its requests on.
package androidx.camera.camera2.adapter;

public class a_2 {
}
