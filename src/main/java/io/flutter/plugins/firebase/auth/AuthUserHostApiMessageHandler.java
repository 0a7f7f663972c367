package io.flutter.plugins.firebase.auth;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Channel handler that routes each message and its reply to one FirebaseAuthUserHostApi companion
 * method, chosen by the stored index.
 */
public final class AuthUserHostApiMessageHandler implements BasicMessageChannel.MessageHandler {
    // Selects which host API handler receives the message.
    public final int a;
    public final FirebaseAuthUserHostApi b;

    public AuthUserHostApiMessageHandler(FirebaseAuthUserHostApi firebaseAuthUserHostApi, int i) {
        this.a = i;
        this.b = firebaseAuthUserHostApi;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Renumbering or reordering the cases changes which method each handler built with a given
        // index reaches.
        switch (this.a) {
            case 0:
                FirebaseAuthUserHostApi.Companion.p(this.b, obj, reply);
                return;
            case 1:
                FirebaseAuthUserHostApi.Companion.c(this.b, obj, reply);
                return;
            case 2:
                FirebaseAuthUserHostApi.Companion.o(this.b, obj, reply);
                return;
            case 3:
                FirebaseAuthUserHostApi.Companion.u(this.b, obj, reply);
                return;
            case 4:
                FirebaseAuthUserHostApi.Companion.y(this.b, obj, reply);
                return;
            case 5:
                FirebaseAuthUserHostApi.Companion.m(this.b, obj, reply);
                return;
            case 6:
                FirebaseAuthUserHostApi.Companion.k(this.b, obj, reply);
                return;
            case 7:
                FirebaseAuthUserHostApi.Companion.r(this.b, obj, reply);
                return;
            case 8:
                FirebaseAuthUserHostApi.Companion.q(this.b, obj, reply);
                return;
            case 9:
                FirebaseAuthUserHostApi.Companion.C(this.b, obj, reply);
                return;
            case 10:
                FirebaseAuthUserHostApi.Companion.j(this.b, obj, reply);
                return;
            case 11:
                FirebaseAuthUserHostApi.Companion.x(this.b, obj, reply);
                return;
            case 12:
                FirebaseAuthUserHostApi.Companion.t(this.b, obj, reply);
                return;
            // Covers index 13 and every value outside 0 to 12.
            default:
                FirebaseAuthUserHostApi.Companion.a(this.b, obj, reply);
                return;
        }
    }
}
