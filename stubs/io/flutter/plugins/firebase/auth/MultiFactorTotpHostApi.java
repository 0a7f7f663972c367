// Stand-in for FlutterFire auth's Pigeon MultiFactorTotpHostApi.
package io.flutter.plugins.firebase.auth;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import results.CallResult;

public interface MultiFactorTotpHostApi {
    final class Companion {
        public static void e(MultiFactorTotpHostApi api, Object msg, Reply reply) {}
        public static void f(MultiFactorTotpHostApi api, Object msg, Reply reply) {}
        public static void g(MultiFactorTotpHostApi api, Object msg, Reply reply) {}
        public static Object a(Reply reply, CallResult result) { return null; }
        public static Object c(Reply reply, CallResult result) { return null; }
        public static Object d(Reply reply, CallResult result) { return null; }
    }
}
