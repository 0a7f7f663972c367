// Stand-in for FlutterFire core's Pigeon FirebaseAppHostApi.
package io.flutter.plugins.firebase.core;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import results.CallResult;

public interface FirebaseAppHostApi {
    final class Companion {
        public static Object a(Reply reply, CallResult result) { return null; }
        public static Object d(Reply reply, CallResult result) { return null; }
        public static Object f(Reply reply, CallResult result) { return null; }
    }
}
