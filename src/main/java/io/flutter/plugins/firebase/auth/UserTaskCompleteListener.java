/*
 * Listens for a completed task and passes it, together with a stored request context and a
 * one-argument callback, to one of three static user-completion methods chosen by an integer tag.
 */
package io.flutter.plugins.firebase.auth;

import authsupport.UserRequestContext;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

public final class UserTaskCompleteListener implements OnCompleteListener {
    // Selects which user completion handler is invoked.
    public final int a;
    public final UserRequestContext c;
    public final Function1 b;

    /**
     * This constructor always selects tag 0. Its parameter order, context then callback, is the
     * reverse of the tagged constructor below.
     */
    public UserTaskCompleteListener(UserRequestContext userRequestContext, Function1 function1) {
        this.a = 0;
        this.c = userRequestContext;
        this.b = function1;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.a) {
            case 0:
                FlutterFirebaseAuthUser.c(this.c, this.b, task);
                return;
            case 1:
                FlutterFirebaseAuthUser.n(this.c, this.b, task);
                return;
            default:
                FlutterFirebaseAuthUser.i(this.c, this.b, task);
                return;
        }
    }

    /**
     * Here the callback comes first and the tag is explicit. Tag 1 selects n, and any value other
     * than 0 or 1 selects i.
     */
    public UserTaskCompleteListener(Function1 function1, UserRequestContext userRequestContext, int i) {
        this.a = i;
        this.b = function1;
        this.c = userRequestContext;
    }
}
