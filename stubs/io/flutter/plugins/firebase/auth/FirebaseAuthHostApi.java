// Stand-in for FlutterFire auth's Pigeon FirebaseAuthHostApi.
package io.flutter.plugins.firebase.auth;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

public interface FirebaseAuthHostApi {
    final class Companion {
        public static void A(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void B(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void D(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void G(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void J(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void M(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void O(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void P(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void Q(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void T(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void U(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void b(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void c(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void f(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void h(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void l(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void m(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void o(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void p(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void q(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void t(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void u(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void v(FirebaseAuthHostApi api, Object msg, Reply reply) {}
        public static void w(FirebaseAuthHostApi api, Object msg, Reply reply) {}
    }
}
