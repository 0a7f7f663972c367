// Stand-in for FlutterFire auth's Pigeon MultiFactoResolverHostApi.
package io.flutter.plugins.firebase.auth;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import results.CallResult;

public interface MultiFactoResolverHostApi {
    final class Companion {
        public static Object c(Reply reply, CallResult result) { return null; }
    }
}
