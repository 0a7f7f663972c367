package io.flutter.plugins.firebase.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

/**
 * Task completion listener that passes the plugin, the result callback and the finished Task to
 * one FlutterFirebaseAuthPlugin static method, chosen by index.
 */
public final class AuthTaskCompleteListener implements OnCompleteListener {
    // Selects which plugin completion handler is invoked.
    public final int a;
    public final FlutterFirebaseAuthPlugin b;
    public final Function1 c;

    public AuthTaskCompleteListener(FlutterFirebaseAuthPlugin flutterFirebaseAuthPlugin, Function1 function1, int i) {
        this.a = i;
        this.b = flutterFirebaseAuthPlugin;
        this.c = function1;
    }

    @Override
    public final void onComplete(Task task) {
        // The Task is forwarded without inspection, so the selected method must handle both
        // success and failure itself.
        switch (this.a) {
            case 0:
                FlutterFirebaseAuthPlugin.e(this.b, this.c, task);
                return;
            case 1:
                FlutterFirebaseAuthPlugin.i(this.b, this.c, task);
                return;
            case 2:
                FlutterFirebaseAuthPlugin.n(this.b, this.c, task);
                return;
            case 3:
                FlutterFirebaseAuthPlugin.q(this.b, this.c, task);
                return;
            case 4:
                FlutterFirebaseAuthPlugin.m(this.b, this.c, task);
                return;
            case 5:
                FlutterFirebaseAuthPlugin.d(this.b, this.c, task);
                return;
            case 6:
                FlutterFirebaseAuthPlugin.k(this.b, this.c, task);
                return;
            case 7:
                FlutterFirebaseAuthPlugin.j(this.b, this.c, task);
                return;
            case 8:
                FlutterFirebaseAuthPlugin.s(this.b, this.c, task);
                return;
            case 9:
                FlutterFirebaseAuthPlugin.g(this.b, this.c, task);
                return;
            case 10:
                FlutterFirebaseAuthPlugin.c(this.b, this.c, task);
                return;
            case 11:
                FlutterFirebaseAuthPlugin.r(this.b, this.c, task);
                return;
            // Covers index 12 and every value outside 0 to 11.
            default:
                FlutterFirebaseAuthPlugin.b(this.b, this.c, task);
                return;
        }
    }
}
