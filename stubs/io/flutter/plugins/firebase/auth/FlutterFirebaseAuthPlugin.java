// Stand-in for FlutterFire auth's plugin.
package io.flutter.plugins.firebase.auth;

import appsupport.AppHandle;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.jvm.functions.Function1;

public final class FlutterFirebaseAuthPlugin {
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
}
