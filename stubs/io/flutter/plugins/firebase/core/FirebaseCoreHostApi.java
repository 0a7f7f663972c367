// Stand-in for FlutterFire core's Pigeon FirebaseCoreHostApi.
package io.flutter.plugins.firebase.core;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import results.CallResult;

public interface FirebaseCoreHostApi {
    final class Companion {
        public static Object b(Reply reply, CallResult result) { return null; }
        public static Object f(Reply reply, CallResult result) { return null; }
        public static Object g(Reply reply, CallResult result) { return null; }
    }
}
