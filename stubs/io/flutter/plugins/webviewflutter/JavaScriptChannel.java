// Stand-in for the WebView plugin's JavaScriptChannel.
package io.flutter.plugins.webviewflutter;

public final class JavaScriptChannel {
    public static void a(JavaScriptChannel channel, String message) {}
}
