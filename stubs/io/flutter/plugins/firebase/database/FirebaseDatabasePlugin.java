// Stand-in for FlutterFire database's plugin.
package io.flutter.plugins.firebase.database;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.Map;

public final class FirebaseDatabasePlugin {
    public static void b(FirebaseDatabasePlugin plugin, Map arguments, TaskCompletionSource source) {}
    public static void c(FirebaseDatabasePlugin plugin, Map arguments, TaskCompletionSource source) {}
    public static void e(FirebaseDatabasePlugin plugin, Map arguments, TaskCompletionSource source) {}
    public static void f(FirebaseDatabasePlugin plugin, Map arguments, TaskCompletionSource source) {}
    public static void g(FirebaseDatabasePlugin plugin, Map arguments, TaskCompletionSource source) {}
    public static void h(FirebaseDatabasePlugin plugin, Map arguments, TaskCompletionSource source) {}
    public static void i(FirebaseDatabasePlugin plugin, Map arguments, TaskCompletionSource source) {}
    public static void j(FirebaseDatabasePlugin plugin, Map arguments, TaskCompletionSource source) {}
    public static void k(FirebaseDatabasePlugin plugin, Map arguments, TaskCompletionSource source) {}
    public static void m(FirebaseDatabasePlugin plugin, Map arguments, TaskCompletionSource source) {}
    public static void n(FirebaseDatabasePlugin plugin, Map arguments, TaskCompletionSource source) {}
    public static void o(FirebaseDatabasePlugin plugin, Map arguments, TaskCompletionSource source) {}
    public static void r(FirebaseDatabasePlugin plugin, Map arguments, TaskCompletionSource source) {}
    public static void s(FirebaseDatabasePlugin plugin, Map arguments, TaskCompletionSource source) {}
    public static void w(FirebaseDatabasePlugin plugin, Map arguments, TaskCompletionSource source) {}
    public static void t(FirebaseDatabasePlugin plugin, TaskCompletionSource source) {}
}
