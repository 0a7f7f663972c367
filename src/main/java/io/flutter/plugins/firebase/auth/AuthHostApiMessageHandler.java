package io.flutter.plugins.firebase.auth;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Channel handler that routes each message and its reply to one FirebaseAuthHostApi companion
 * method, chosen by the index fixed at construction.
 */
public final class AuthHostApiMessageHandler implements BasicMessageChannel.MessageHandler {
    // Selects which host API handler receives the message.
    public final int a;
    public final FirebaseAuthHostApi b;

    /**
     * Neither argument is checked. A null API object is passed unchanged to whichever companion
     * method the index selects.
     */
    public AuthHostApiMessageHandler(FirebaseAuthHostApi firebaseAuthHostApi, int i) {
        this.a = i;
        this.b = firebaseAuthHostApi;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // The branch numbers act as a contract with whoever builds these handlers. Renumbering a
        // case quietly sends every existing handler with that index to a different method.
        switch (this.a) {
            case 0:
                FirebaseAuthHostApi.Companion.w(this.b, obj, reply);
                return;
            case 1:
                FirebaseAuthHostApi.Companion.J(this.b, obj, reply);
                return;
            case 2:
                FirebaseAuthHostApi.Companion.O(this.b, obj, reply);
                return;
            case 3:
                FirebaseAuthHostApi.Companion.u(this.b, obj, reply);
                return;
            case 4:
                FirebaseAuthHostApi.Companion.h(this.b, obj, reply);
                return;
            case 5:
                FirebaseAuthHostApi.Companion.D(this.b, obj, reply);
                return;
            case 6:
                FirebaseAuthHostApi.Companion.M(this.b, obj, reply);
                return;
            case 7:
                FirebaseAuthHostApi.Companion.T(this.b, obj, reply);
                return;
            case 8:
                FirebaseAuthHostApi.Companion.B(this.b, obj, reply);
                return;
            case 9:
                FirebaseAuthHostApi.Companion.b(this.b, obj, reply);
                return;
            case 10:
                FirebaseAuthHostApi.Companion.q(this.b, obj, reply);
                return;
            case 11:
                FirebaseAuthHostApi.Companion.f(this.b, obj, reply);
                return;
            case 12:
                FirebaseAuthHostApi.Companion.t(this.b, obj, reply);
                return;
            case 13:
                FirebaseAuthHostApi.Companion.m(this.b, obj, reply);
                return;
            case 14:
                FirebaseAuthHostApi.Companion.p(this.b, obj, reply);
                return;
            case 15:
                FirebaseAuthHostApi.Companion.P(this.b, obj, reply);
                return;
            case 16:
                FirebaseAuthHostApi.Companion.Q(this.b, obj, reply);
                return;
            case 17:
                FirebaseAuthHostApi.Companion.l(this.b, obj, reply);
                return;
            case 18:
                FirebaseAuthHostApi.Companion.c(this.b, obj, reply);
                return;
            case 19:
                FirebaseAuthHostApi.Companion.A(this.b, obj, reply);
                return;
            case 20:
                FirebaseAuthHostApi.Companion.G(this.b, obj, reply);
                return;
            case 21:
                FirebaseAuthHostApi.Companion.U(this.b, obj, reply);
                return;
            case 22:
                FirebaseAuthHostApi.Companion.v(this.b, obj, reply);
                return;
            // Covers index 23 and any value not listed above, including negatives.
            default:
                FirebaseAuthHostApi.Companion.o(this.b, obj, reply);
                return;
        }
    }
}
