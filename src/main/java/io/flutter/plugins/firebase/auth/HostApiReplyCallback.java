/*
 * Routes one reply result to one of thirty static reply handlers spread across several host API
 * companions, so that a single class can serve as many different one-argument callbacks. Each
 * instance is fixed at construction to one channel reply and one integer tag, and neither changes
 * afterwards because both fields are final. When the callback is invoked, the tag picks the
 * companion method. The stored reply and the incoming result are passed to that method, and
 * whatever it returns is returned unchanged.
 */
package io.flutter.plugins.firebase.auth;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.core.FirebaseAppHostApi;
import io.flutter.plugins.firebase.core.FirebaseCoreHostApi;
import io.flutter.plugins.firebase.database.FirebaseDatabaseHostApi;

import kotlin.jvm.functions.Function1;

import results.CallResult;

public final class HostApiReplyCallback implements Function1 {
    // Selects which reply callback is invoked.
    public final int a;
    /**
     * Passed as the first argument to whichever target the tag selects, so every branch receives
     * the same reply object.
     */
    public final BasicMessageChannel.Reply b;

    /**
     * The tag comes after the reply in this constructor. A tag outside 0 to 28 is not rejected
     * here; it is sent to the default target when the callback is invoked.
     */
    public HostApiReplyCallback(BasicMessageChannel.Reply reply, int i) {
        this.a = i;
        this.b = reply;
    }

    @Override
    public final Object invoke(Object obj) {
        // The mapping is positional. For example, tag 10 calls
        // MultiFactorTotpHostApi.Companion.d(reply, result) and tag 20 calls
        // FirebaseAppHostApi.Companion.a. Renumbering or inserting a case therefore changes which
        // handler every existing caller reaches.
        switch (this.a) {
            case 0:
                return FirebaseAuthUserHostApi.Companion.A(this.b, (CallResult) obj);
            case 1:
                return FirebaseAuthUserHostApi.Companion.s(this.b, (CallResult) obj);
            case 2:
                return FirebaseAuthUserHostApi.Companion.l(this.b, (CallResult) obj);
            case 3:
                return FirebaseAuthUserHostApi.Companion.z(this.b, (CallResult) obj);
            case 4:
                return FirebaseAuthUserHostApi.Companion.d(this.b, (CallResult) obj);
            case 5:
                return FirebaseAuthUserHostApi.Companion.f(this.b, (CallResult) obj);
            case 6:
                return FirebaseAuthUserHostApi.Companion.g(this.b, (CallResult) obj);
            case 7:
                return FirebaseAuthUserHostApi.Companion.v(this.b, (CallResult) obj);
            case 8:
                return FirebaseAuthUserHostApi.Companion.h(this.b, (CallResult) obj);
            case 9:
                return MultiFactoResolverHostApi.Companion.c(this.b, (CallResult) obj);
            case 10:
                return MultiFactorTotpHostApi.Companion.d(this.b, (CallResult) obj);
            case 11:
                return MultiFactorTotpHostApi.Companion.a(this.b, (CallResult) obj);
            case 12:
                return MultiFactorTotpHostApi.Companion.c(this.b, (CallResult) obj);
            case 13:
                return MultiFactorTotpSecretHostApi.Companion.d(this.b, (CallResult) obj);
            case 14:
                return MultiFactorTotpSecretHostApi.Companion.a(this.b, (CallResult) obj);
            case 15:
                return MultiFactorUserHostApi.Companion.c(this.b, (CallResult) obj);
            case 16:
                return MultiFactorUserHostApi.Companion.k(this.b, (CallResult) obj);
            case 17:
                return MultiFactorUserHostApi.Companion.f(this.b, (CallResult) obj);
            case 18:
                return MultiFactorUserHostApi.Companion.i(this.b, (CallResult) obj);
            case 19:
                return MultiFactorUserHostApi.Companion.d(this.b, (CallResult) obj);
            case 20:
                return FirebaseAppHostApi.Companion.a(this.b, (CallResult) obj);
            case 21:
                return FirebaseAppHostApi.Companion.f(this.b, (CallResult) obj);
            case 22:
                return FirebaseAppHostApi.Companion.d(this.b, (CallResult) obj);
            case 23:
                return FirebaseCoreHostApi.Companion.b(this.b, (CallResult) obj);
            case 24:
                return FirebaseCoreHostApi.Companion.f(this.b, (CallResult) obj);
            case 25:
                return FirebaseCoreHostApi.Companion.g(this.b, (CallResult) obj);
            case 26:
                return FirebaseDatabaseHostApi.Companion.P(this.b, (CallResult) obj);
            case 27:
                return FirebaseDatabaseHostApi.Companion.a(this.b, (CallResult) obj);
            case 28:
                return FirebaseDatabaseHostApi.Companion.E(this.b, (CallResult) obj);
            // Tag 29 lands here, and so does every other unmatched value, including negatives and
            // anything above 29. An out-of-range tag reaches FirebaseDatabaseHostApi.Companion.G
            // instead of raising an error.
            default:
                return FirebaseDatabaseHostApi.Companion.G(this.b, (CallResult) obj);
        }
    }
}
