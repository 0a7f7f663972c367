// Stand-in for FlutterFire auth's Pigeon MultiFactorTotpSecretHostApi.
package io.flutter.plugins.firebase.auth;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import results.CallResult;

public interface MultiFactorTotpSecretHostApi {
    final class Companion {
        public static void b(MultiFactorTotpSecretHostApi api, Object msg, Reply reply) {}
        public static void c(MultiFactorTotpSecretHostApi api, Object msg, Reply reply) {}
        public static Object a(Reply reply, CallResult result) { return null; }
        public static Object d(Reply reply, CallResult result) { return null; }
    }
}
