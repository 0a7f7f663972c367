// Stand-in for FlutterFire database's Pigeon FirebaseDatabaseHostApi.
package io.flutter.plugins.firebase.database;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import p4.h_2;
import results.CallResult;

public interface FirebaseDatabaseHostApi {
    final class Companion {
        public static Object H(Reply reply, h_2 result) { return null; }
        public static Object L(Reply reply, h_2 result) { return null; }
        public static Object O(Reply reply, h_2 result) { return null; }
        public static Object S(Reply reply, h_2 result) { return null; }
        public static Object b(Reply reply, h_2 result) { return null; }
        public static Object c(Reply reply, h_2 result) { return null; }
        public static Object d(Reply reply, h_2 result) { return null; }
        public static Object e(Reply reply, h_2 result) { return null; }
        public static Object g(Reply reply, h_2 result) { return null; }
        public static Object i(Reply reply, h_2 result) { return null; }
        public static Object k(Reply reply, h_2 result) { return null; }
        public static Object m(Reply reply, h_2 result) { return null; }
        public static Object o(Reply reply, h_2 result) { return null; }
        public static Object s(Reply reply, h_2 result) { return null; }
        public static Object t(Reply reply, h_2 result) { return null; }
        public static Object u(Reply reply, h_2 result) { return null; }
        public static Object v(Reply reply, h_2 result) { return null; }
        public static Object x(Reply reply, h_2 result) { return null; }
        public static Object E(Reply reply, CallResult result) { return null; }
        public static Object G(Reply reply, CallResult result) { return null; }
        public static Object P(Reply reply, CallResult result) { return null; }
        public static Object a(Reply reply, CallResult result) { return null; }
    }
}
