package ai.elrodor.pocket

import android.os.Looper
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONTokener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: launches MainActivity and, playing the Dart side, sends one call (-Dchannel,
 * -Dmethod, -Dargs as JSON) to the handler registered for that channel and prints the reply.
 * Without -Dchannel it prints the channels registered. An event channel takes "listen" or "cancel".
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val handlers = activity.flutterEngine.dartExecutor.binaryMessenger.handlers
        val channel = System.getProperty("channel").orEmpty()
        if (channel.isEmpty()) {
            println("channels: ${handlers.keys.sorted()}")
            return
        }
        val args = System.getProperty("args")?.takeIf { it.isNotBlank() }?.let { JSONTokener(it).nextValue() }
        val call = MethodCall(System.getProperty("method").orEmpty(), args)
        when (val handler = handlers[channel]) {
            is MethodChannel.MethodCallHandler -> handler.onMethodCall(call, object : MethodChannel.Result {
                override fun success(result: Any?) = println("success: $result")
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                    println("error: $errorCode $errorMessage")
                override fun notImplemented() = println("notImplemented")
            })
            is EventChannel.StreamHandler ->
                if (call.method == "listen") handler.onListen(args) { println("event: $it") } else handler.onCancel(args)
            else -> println("no handler for $channel")
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
