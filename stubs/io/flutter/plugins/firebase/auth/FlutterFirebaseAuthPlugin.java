// Stands in for FlutterFire's auth plugin: each task handler hands the result or the error on.
package io.flutter.plugins.firebase.auth;

import com.google.android.gms.tasks.Task;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FlutterFirebaseAuthPlugin {
    public static void f(Function1<Object, Unit> callback, Task<Object> task) {
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }

    public static void o(Function1<Object, Unit> callback, Task<Object> task) {
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }

    public static void p(Function1<Object, Unit> callback, Task<Object> task) {
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }
}
