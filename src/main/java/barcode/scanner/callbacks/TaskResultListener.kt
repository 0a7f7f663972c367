/*
 * Bridges Play services Task callbacks to a single callback. On completion, kind selects which
 * Firebase plugin helper receives the callback together with the finished task. On failure, the
 * exception is reduced to its message text. One instance can be registered both as a completion
 * listener and as a failure listener.
 */
package barcode.scanner.callbacks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.FlutterFirebaseMultiFactor
import io.flutter.plugins.firebase.auth.FlutterFirebaseTotpMultiFactor
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.database.FirebaseDatabasePlugin

class TaskResultListener(val kind: Int, val callback: (Any?) -> Unit) : OnFailureListener,
		OnCompleteListener<Any?> {
	override fun onComplete(task: Task<Any?>) {
		// Kinds 1 to 18 each map to one helper. Zero, negative values and anything above 18 go to
		// the database plugin helper.
		when (this.kind) {
			1 -> {
				FlutterFirebaseAuthPlugin.f(this.callback, task)
			}
			2 -> {
				FlutterFirebaseAuthPlugin.o(this.callback, task)
			}
			3 -> {
				FlutterFirebaseAuthPlugin.p(this.callback, task)
			}
			4 -> {
				FlutterFirebaseAuthUser.e(this.callback, task)
			}
			5 -> {
				FlutterFirebaseAuthUser.f(this.callback, task)
			}
			6 -> {
				FlutterFirebaseAuthUser.j(this.callback, task)
			}
			7 -> {
				FlutterFirebaseAuthUser.l(this.callback, task)
			}
			8 -> {
				FlutterFirebaseAuthUser.m(this.callback, task)
			}
			9 -> {
				FlutterFirebaseAuthUser.k(this.callback, task)
			}
			10 -> {
				FlutterFirebaseAuthUser.o(this.callback, task)
			}
			11 -> {
				FlutterFirebaseAuthUser.h(this.callback, task)
			}
			12 -> {
				FlutterFirebaseMultiFactor.b(this.callback, task)
			}
			13 -> {
				FlutterFirebaseMultiFactor.c(this.callback, task)
			}
			14 -> {
				FlutterFirebaseMultiFactor.d(this.callback, task)
			}
			15 -> {
				FlutterFirebaseMultiFactor.a(this.callback, task)
			}
			16 -> {
				FlutterFirebaseMultiFactor.e(this.callback, task)
			}
			17 -> {
				FlutterFirebaseTotpMultiFactor.a(this.callback, task)
			}
			18 -> {
				FlutterFirebaseCorePlugin.e(this.callback, task)
			}
			else -> {
				FirebaseDatabasePlugin.a(this.callback, task)
			}
		}
	}

	override fun onFailure(e: Exception) {
		// With a null localized message, toString yields the class name, possibly followed by a
		// message. The callback thus receives a String here, while onComplete passes it unchanged
		// to a helper.
		val msg = e.localizedMessage ?: e.toString()
		this.callback(msg)
	}
}
