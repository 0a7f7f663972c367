// Stands in for FlutterFire's TOTP multi-factor API: the task handler hands the result or the error on.
package io.flutter.plugins.firebase.auth;

import com.google.android.gms.tasks.Task;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FlutterFirebaseTotpMultiFactor {
    public static void a(Function1<Object, Unit> callback, Task<Object> task) {
        callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
    }
}
