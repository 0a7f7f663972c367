// Stands in for FlutterFire's database plugin; its task handlers hand the result or the error on. Other calls do nothing.
package io.flutter.plugins.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FirebaseDatabasePlugin {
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

    public static void a(Function1<Object, Unit> callback, Task<Object> task) {
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }
}
