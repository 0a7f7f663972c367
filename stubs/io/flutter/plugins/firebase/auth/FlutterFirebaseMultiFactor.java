// Stands in for FlutterFire's multi-factor API: each task handler hands the result or the error on.
package io.flutter.plugins.firebase.auth;

import com.google.android.gms.tasks.Task;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FlutterFirebaseMultiFactor {
    public static void b(Function1<Object, Unit> callback, Task<Object> task) {
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }

    public static void c(Function1<Object, Unit> callback, Task<Object> task) {
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }

    public static void d(Function1<Object, Unit> callback, Task<Object> task) {
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }

    public static void a(Function1<Object, Unit> callback, Task<Object> task) {
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }

    public static void e(Function1<Object, Unit> callback, Task<Object> task) {
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }
}
