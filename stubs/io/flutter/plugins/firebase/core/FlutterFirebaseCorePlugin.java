// Stands in for FlutterFire's core plugin; its task handlers hand the result or the error on. Other calls do nothing.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FlutterFirebaseCorePlugin {
    public static void d(TaskCompletionSource source, String packageName) {}

    public static void e(Function1<Object, Unit> callback, Task<Object> task) {
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }
}
