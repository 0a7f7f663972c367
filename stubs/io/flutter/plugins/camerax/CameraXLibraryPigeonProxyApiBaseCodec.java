// Stand-in for the CameraX plugin's Pigeon codec.
package io.flutter.plugins.camerax;

import results.CallResult;

public final class CameraXLibraryPigeonProxyApiBaseCodec {
    public static Object C(Object target, CallResult result) { return null; }
    public static Object D(Object target, CallResult result) { return null; }
    public static Object E(Object target, CallResult result) { return null; }
    public static Object F(Object target, CallResult result) { return null; }
    public static Object J(Object target, CallResult result) { return null; }
    public static Object L(Object target, CallResult result) { return null; }
    public static Object N(Object target, CallResult result) { return null; }
    public static Object S(Object target, CallResult result) { return null; }
    public static Object T(Object target, CallResult result) { return null; }
    public static Object U(Object target, CallResult result) { return null; }
    public static Object W(Object target, CallResult result) { return null; }
    public static Object X(Object target, CallResult result) { return null; }
    public static Object Y(Object target, CallResult result) { return null; }
    public static Object Z(Object target, CallResult result) { return null; }
    public static Object a(Object target, CallResult result) { return null; }
    public static Object f(Object target, CallResult result) { return null; }
    public static Object g(Object target, CallResult result) { return null; }
    public static Object i(Object target, CallResult result) { return null; }
    public static Object j(Object target, CallResult result) { return null; }
    public static Object l(Object target, CallResult result) { return null; }
    public static Object s(Object target, CallResult result) { return null; }
    public static Object t(Object target, CallResult result) { return null; }
    public static Object y(Object target, CallResult result) { return null; }
}
