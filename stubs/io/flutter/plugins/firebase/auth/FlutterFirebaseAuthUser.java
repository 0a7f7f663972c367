// Stand-in for FlutterFire auth's user API.
package io.flutter.plugins.firebase.auth;

import authsupport.UserRequestContext;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.functions.Function1;

public final class FlutterFirebaseAuthUser {
    public static void c(UserRequestContext context, Function1 callback, Task task) {}
    public static void i(UserRequestContext context, Function1 callback, Task task) {}
    public static void n(UserRequestContext context, Function1 callback, Task task) {}
}
