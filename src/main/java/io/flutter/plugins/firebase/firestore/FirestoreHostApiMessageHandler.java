/*
 * Adapts a FirebaseFirestoreHostApi instance to a channel message handler. The constructor fixes
 * an index and the api. Each onMessage passes the api, the raw message and its reply to the one
 * static method that the index selects. The handler itself does nothing with obj or reply beyond
 * passing them on, and it keeps no state except its two final fields.
 */
package io.flutter.plugins.firebase.firestore;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Message handler for FirebaseFirestoreHostApi. Each instance serves one call: handlerIndex is
 * fixed at construction and picks which static method decodes the message and answers through
 * reply.
 */
public final class FirestoreHostApiMessageHandler implements BasicMessageChannel.MessageHandler {
    /**
     * Never changes after construction. Cases 0 to 22 each name their own method, and any other
     * int, including 23 and negatives, ends in the default.
     */
    public final int handlerIndex;
    /**
     * Passed unchanged as the first argument in every branch. The handler never calls methods on
     * it directly.
     */
    public final GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi api;

    /**
     * The api comes first and the index second, so arguments given in the wrong order will not
     * compile because the types differ.
     */
    public FirestoreHostApiMessageHandler(GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi firebaseFirestoreHostApi, int i) {
        this.handlerIndex = i;
        this.api = firebaseFirestoreHostApi;
    }

    /**
     * Runs once for each incoming message, and obj and reply belong to that message alone.
     */
    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Case numbers do not follow the method names alphabetically; for example, 0 goes to q and
        // 13 goes to a. Read the mapping case by case. Reordering the cases changes nothing, but
        // renumbering them changes which method runs.
        switch (this.handlerIndex) {
            // For example, a handler built with index 0 calls q for each message, while building
            // it with 1 instead sends every message to u.
            case 0:
                // Each branch returns right after its call, so exactly one method runs per message
                // and no case falls through into the next.
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.q(this.api, obj, reply);
                return;
            case 1:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.u(this.api, obj, reply);
                return;
            case 2:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.l(this.api, obj, reply);
                return;
            case 3:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.e(this.api, obj, reply);
                return;
            case 4:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.t(this.api, obj, reply);
                return;
            case 5:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.b(this.api, obj, reply);
                return;
            case 6:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.d(this.api, obj, reply);
                return;
            case 7:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.k(this.api, obj, reply);
                return;
            case 8:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.j(this.api, obj, reply);
                return;
            case 9:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.o(this.api, obj, reply);
                return;
            case 10:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.s(this.api, obj, reply);
                return;
            case 11:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.w(this.api, obj, reply);
                return;
            case 12:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.v(this.api, obj, reply);
                return;
            case 13:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.a(this.api, obj, reply);
                return;
            // Across the 23 cases and the default, each letter from a to x names exactly one
            // target, with i appearing only in the default. Reusing a letter would send two
            // indices to the same method.
            case 14:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.c(this.api, obj, reply);
                return;
            case 15:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.p(this.api, obj, reply);
                return;
            case 16:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.m(this.api, obj, reply);
                return;
            case 17:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.r(this.api, obj, reply);
                return;
            case 18:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.h(this.api, obj, reply);
                return;
            case 19:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.f(this.api, obj, reply);
                return;
            case 20:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.g(this.api, obj, reply);
                return;
            case 21:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.n(this.api, obj, reply);
                return;
            case 22:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.x(this.api, obj, reply);
                return;
            // Index 23 and every value outside 0 to 22 reach i, so an unexpected index still
            // dispatches instead of failing.
            default:
                // The default also catches 23, so adding an explicit case 23 that points elsewhere
                // would stop that index from reaching i.
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.i(this.api, obj, reply);
                return;
        }
    }
}
