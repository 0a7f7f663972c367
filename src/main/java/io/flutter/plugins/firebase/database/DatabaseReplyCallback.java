/*
 * Wraps a channel reply as a Kotlin one-argument function. The constructor stores the reply and a
 * fixed index. Each later invoke casts its argument to h_2, hands it with the reply to the one
 * FirebaseDatabaseHostApi companion method that the index picks, and returns that method's result.
 * Both fields are final, so an instance routes every invocation to the same method.
 */
package io.flutter.plugins.firebase.database;

import io.flutter.plugin.common.BasicMessageChannel;

import kotlin.jvm.functions.Function1;

import p4.h_2;

/**
 * Callback that hands a result to a FirebaseDatabaseHostApi companion method together with the
 * saved reply. handlerIndex picks the method.
 */
public final class DatabaseReplyCallback implements Function1 {
    /**
     * Set once in the constructor and never checked. Values 0 to 16 each have their own case. For
     * example, an index of 5 sends every invocation to b, and 17 reaches e through the default.
     */
    public final int handlerIndex;
    /**
     * The same reply object goes to the chosen method on every invocation. This class never calls
     * it itself.
     */
    public final BasicMessageChannel.Reply reply;

    public DatabaseReplyCallback(BasicMessageChannel.Reply reply, int i) {
        this.handlerIndex = i;
        this.reply = reply;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch casts to h_2 before the companion method runs, so an argument of another
        // type throws ClassCastException and nothing is forwarded. A null argument passes the cast
        // unchanged.
        switch (this.handlerIndex) {
            case 0:
                return FirebaseDatabaseHostApi.Companion.u(this.reply, (h_2) obj);
            case 1:
                return FirebaseDatabaseHostApi.Companion.L(this.reply, (h_2) obj);
            case 2:
                return FirebaseDatabaseHostApi.Companion.H(this.reply, (h_2) obj);
            case 3:
                return FirebaseDatabaseHostApi.Companion.S(this.reply, (h_2) obj);
            case 4:
                return FirebaseDatabaseHostApi.Companion.d(this.reply, (h_2) obj);
            case 5:
                return FirebaseDatabaseHostApi.Companion.b(this.reply, (h_2) obj);
            case 6:
                return FirebaseDatabaseHostApi.Companion.s(this.reply, (h_2) obj);
            case 7:
                return FirebaseDatabaseHostApi.Companion.k(this.reply, (h_2) obj);
            case 8:
                return FirebaseDatabaseHostApi.Companion.g(this.reply, (h_2) obj);
            case 9:
                return FirebaseDatabaseHostApi.Companion.t(this.reply, (h_2) obj);
            case 10:
                return FirebaseDatabaseHostApi.Companion.O(this.reply, (h_2) obj);
            case 11:
                return FirebaseDatabaseHostApi.Companion.o(this.reply, (h_2) obj);
            case 12:
                return FirebaseDatabaseHostApi.Companion.x(this.reply, (h_2) obj);
            case 13:
                return FirebaseDatabaseHostApi.Companion.v(this.reply, (h_2) obj);
            case 14:
                return FirebaseDatabaseHostApi.Companion.m(this.reply, (h_2) obj);
            case 15:
                return FirebaseDatabaseHostApi.Companion.i(this.reply, (h_2) obj);
            case 16:
                return FirebaseDatabaseHostApi.Companion.c(this.reply, (h_2) obj);
            // Covers 17 and every index outside 0 to 16.
            default:
                return FirebaseDatabaseHostApi.Companion.e(this.reply, (h_2) obj);
        }
    }
}
