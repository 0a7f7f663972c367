// Stand-in for FlutterFire Firestore's Pigeon API.
package io.flutter.plugins.firebase.firestore;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

public final class GeneratedAndroidFirebaseFirestore {
    public interface FirebaseFirestoreHostApi {
        static void a(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void b(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void c(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void d(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void e(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void f(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void g(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void h(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void i(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void j(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void k(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void l(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void m(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void n(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void o(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void p(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void q(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void r(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void s(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void t(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void u(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void v(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void w(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
        static void x(FirebaseFirestoreHostApi api, Object msg, Reply reply) {}
    }

    /**
     * This declares no methods, whereas Pigeon's generated VoidResult has success and error
     * callbacks.
     */
    public interface VoidResult {}
}
