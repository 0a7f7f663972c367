// Stand-in for FlutterFire auth's Pigeon MultiFactorUserHostApi.
package io.flutter.plugins.firebase.auth;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import results.CallResult;

public interface MultiFactorUserHostApi {
    final class Companion {
        public static void a(MultiFactorUserHostApi api, Object msg, Reply reply) {}
        public static void b(MultiFactorUserHostApi api, Object msg, Reply reply) {}
        public static void e(MultiFactorUserHostApi api, Object msg, Reply reply) {}
        public static void g(MultiFactorUserHostApi api, Object msg, Reply reply) {}
        public static void h(MultiFactorUserHostApi api, Object msg, Reply reply) {}
        public static Object c(Reply reply, CallResult result) { return null; }
        public static Object d(Reply reply, CallResult result) { return null; }
        public static Object f(Reply reply, CallResult result) { return null; }
        public static Object i(Reply reply, CallResult result) { return null; }
        public static Object k(Reply reply, CallResult result) { return null; }
    }
}
