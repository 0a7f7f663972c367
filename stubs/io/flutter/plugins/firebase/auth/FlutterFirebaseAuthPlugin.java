// Stands in for FlutterFire's auth plugin; its task handlers hand the result or the error on. Other calls do nothing.
package io.flutter.plugins.firebase.auth;

import appsupport.AppHandle;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FlutterFirebaseAuthPlugin {
    public static void b(FlutterFirebaseAuthPlugin plugin, Function1 callback, Task task) {}
    public static void c(FlutterFirebaseAuthPlugin plugin, Function1 callback, Task task) {}
    public static void d(FlutterFirebaseAuthPlugin plugin, Function1 callback, Task task) {}
    public static void e(FlutterFirebaseAuthPlugin plugin, Function1 callback, Task task) {}
    public static void g(FlutterFirebaseAuthPlugin plugin, Function1 callback, Task task) {}
    public static void i(FlutterFirebaseAuthPlugin plugin, Function1 callback, Task task) {}
    public static void j(FlutterFirebaseAuthPlugin plugin, Function1 callback, Task task) {}
    public static void k(FlutterFirebaseAuthPlugin plugin, Function1 callback, Task task) {}
    public static void m(FlutterFirebaseAuthPlugin plugin, Function1 callback, Task task) {}
    public static void n(FlutterFirebaseAuthPlugin plugin, Function1 callback, Task task) {}
    public static void q(FlutterFirebaseAuthPlugin plugin, Function1 callback, Task task) {}
    public static void r(FlutterFirebaseAuthPlugin plugin, Function1 callback, Task task) {}
    public static void s(FlutterFirebaseAuthPlugin plugin, Function1 callback, Task task) {}
    public static void l(FlutterFirebaseAuthPlugin plugin, TaskCompletionSource source) {}
    public static void h(AppHandle app, TaskCompletionSource source) {}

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
