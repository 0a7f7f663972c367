// Stands in for FlutterFire's core plugin: the task handler hands the result or the error on.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FlutterFirebaseCorePlugin {
    public static void e(Function1<Object, Unit> callback, Task<Object> task) {
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }
}
