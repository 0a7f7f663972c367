package io.flutter.plugins.camerax;

import kotlin.jvm.functions.Function1;

import results.CallResult;

/**
 * Kotlin one-argument callback that passes its CallResult, together with the stored object, to one
 * of the codec's static methods. The index given at construction picks the method.
 */
public final class CodecResultCallback implements Function1 {
    // Selects which codec callback is invoked.
    public final int a;
    public final Object b;

    /**
     * The index is never checked. A value outside 0 to 21 is not rejected and reaches the last
     * branch.
     */
    public CodecResultCallback(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch casts the argument to CallResult, so a non-null argument of any other type
        // throws ClassCastException.
        switch (this.a) {
            case 0:
                return CameraXLibraryPigeonProxyApiBaseCodec.Z(this.b, (CallResult) obj);
            case 1:
                return CameraXLibraryPigeonProxyApiBaseCodec.t(this.b, (CallResult) obj);
            case 2:
                return CameraXLibraryPigeonProxyApiBaseCodec.F(this.b, (CallResult) obj);
            case 3:
                return CameraXLibraryPigeonProxyApiBaseCodec.X(this.b, (CallResult) obj);
            case 4:
                return CameraXLibraryPigeonProxyApiBaseCodec.l(this.b, (CallResult) obj);
            case 5:
                return CameraXLibraryPigeonProxyApiBaseCodec.a(this.b, (CallResult) obj);
            case 6:
                return CameraXLibraryPigeonProxyApiBaseCodec.W(this.b, (CallResult) obj);
            case 7:
                return CameraXLibraryPigeonProxyApiBaseCodec.i(this.b, (CallResult) obj);
            case 8:
                return CameraXLibraryPigeonProxyApiBaseCodec.j(this.b, (CallResult) obj);
            case 9:
                return CameraXLibraryPigeonProxyApiBaseCodec.E(this.b, (CallResult) obj);
            case 10:
                return CameraXLibraryPigeonProxyApiBaseCodec.S(this.b, (CallResult) obj);
            case 11:
                return CameraXLibraryPigeonProxyApiBaseCodec.D(this.b, (CallResult) obj);
            case 12:
                return CameraXLibraryPigeonProxyApiBaseCodec.L(this.b, (CallResult) obj);
            case 13:
                return CameraXLibraryPigeonProxyApiBaseCodec.U(this.b, (CallResult) obj);
            case 14:
                return CameraXLibraryPigeonProxyApiBaseCodec.y(this.b, (CallResult) obj);
            case 15:
                return CameraXLibraryPigeonProxyApiBaseCodec.Y(this.b, (CallResult) obj);
            case 16:
                return CameraXLibraryPigeonProxyApiBaseCodec.C(this.b, (CallResult) obj);
            case 17:
                return CameraXLibraryPigeonProxyApiBaseCodec.f(this.b, (CallResult) obj);
            case 18:
                return CameraXLibraryPigeonProxyApiBaseCodec.J(this.b, (CallResult) obj);
            case 19:
                return CameraXLibraryPigeonProxyApiBaseCodec.N(this.b, (CallResult) obj);
            case 20:
                return CameraXLibraryPigeonProxyApiBaseCodec.s(this.b, (CallResult) obj);
            case 21:
                return CameraXLibraryPigeonProxyApiBaseCodec.g(this.b, (CallResult) obj);
            // Reached for index 22 and for every unlisted value, including negatives.
            default:
                return CameraXLibraryPigeonProxyApiBaseCodec.T(this.b, (CallResult) obj);
        }
    }
}
