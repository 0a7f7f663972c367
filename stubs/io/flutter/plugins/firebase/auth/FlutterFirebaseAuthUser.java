// Stands in for FlutterFire's auth user API; its task handlers hand the result or the error on. Other calls do nothing.
package io.flutter.plugins.firebase.auth;

import authsupport.UserRequestContext;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FlutterFirebaseAuthUser {
    public static void c(UserRequestContext context, Function1 callback, Task task) {}
    public static void i(UserRequestContext context, Function1 callback, Task task) {}
    public static void n(UserRequestContext context, Function1 callback, Task task) {}

    public static void e(Function1<Object, Unit> callback, Task<Object> task) {
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }

    public static void f(Function1<Object, Unit> callback, Task<Object> task) {
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }

    public static void j(Function1<Object, Unit> callback, Task<Object> task) {
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }

    public static void l(Function1<Object, Unit> callback, Task<Object> task) {
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }

    public static void m(Function1<Object, Unit> callback, Task<Object> task) {
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }

    public static void k(Function1<Object, Unit> callback, Task<Object> task) {
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }

    public static void o(Function1<Object, Unit> callback, Task<Object> task) {
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }

    public static void h(Function1<Object, Unit> callback, Task<Object> task) {
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }
}
