// Stand-in for FlutterFire auth's Pigeon FirebaseAuthUserHostApi.
package io.flutter.plugins.firebase.auth;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import results.CallResult;

public interface FirebaseAuthUserHostApi {
    final class Companion {
        public static void C(FirebaseAuthUserHostApi api, Object msg, Reply reply) {}
        public static void a(FirebaseAuthUserHostApi api, Object msg, Reply reply) {}
        public static void c(FirebaseAuthUserHostApi api, Object msg, Reply reply) {}
        public static void j(FirebaseAuthUserHostApi api, Object msg, Reply reply) {}
        public static void k(FirebaseAuthUserHostApi api, Object msg, Reply reply) {}
        public static void m(FirebaseAuthUserHostApi api, Object msg, Reply reply) {}
        public static void o(FirebaseAuthUserHostApi api, Object msg, Reply reply) {}
        public static void p(FirebaseAuthUserHostApi api, Object msg, Reply reply) {}
        public static void q(FirebaseAuthUserHostApi api, Object msg, Reply reply) {}
        public static void r(FirebaseAuthUserHostApi api, Object msg, Reply reply) {}
        public static void t(FirebaseAuthUserHostApi api, Object msg, Reply reply) {}
        public static void u(FirebaseAuthUserHostApi api, Object msg, Reply reply) {}
        public static void x(FirebaseAuthUserHostApi api, Object msg, Reply reply) {}
        public static void y(FirebaseAuthUserHostApi api, Object msg, Reply reply) {}
        public static Object A(Reply reply, CallResult result) { return null; }
        public static Object d(Reply reply, CallResult result) { return null; }
        public static Object f(Reply reply, CallResult result) { return null; }
        public static Object g(Reply reply, CallResult result) { return null; }
        public static Object h(Reply reply, CallResult result) { return null; }
        public static Object l(Reply reply, CallResult result) { return null; }
        public static Object s(Reply reply, CallResult result) { return null; }
        public static Object v(Reply reply, CallResult result) { return null; }
        public static Object z(Reply reply, CallResult result) { return null; }
    }
}
