/*
 * Runs one of many deferred actions chosen by an integer type, with target and argument cast to
 * whatever that type expects. Several cases answer a Flutter MethodChannel.Result: with camera
 * preview details, with barcodes or barcode errors through a sink's pending result, or with a
 * mapped error code. Others refresh auth or app check tokens on a connection, complete
 * TaskCompletionSource objects, or pass their two values on to static helpers. Each type must be
 * paired with the matching target and argument classes, because a mismatch fails with
 * ClassCastException when run executes, not when the runnable is built.
 */
package barcode.scanner.callbacks

import activity.LifecycleCallback

import ai.elrodor.pocket.MainActivity

import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.view.Surface

import androidx.camera.camera2.adapter.CameraStateAdapter
import androidx.camera.camera2.impl.CameraCallbackMap
import androidx.camera.camera2.impl.ComboRequestListener
import androidx.camera.camera2.impl.MeteringRepeating
import androidx.camera.camera2.impl.UseCaseThreads
import androidx.camera.camera2.pipe.Request
import androidx.camera.camera2.pipe.config.ThreadConfigModule
import androidx.camera.core.CameraState
import androidx.camera.core.SessionConfig
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.encoder.InputBuffer
import androidx.fragment.app.O_2

import audio.AudioPacket

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Q_2
import com.google.firebase.firestore.U_2
import com.google.firebase.firestore.local.SQLitePersistence

import io.flutter.plugin.common.MethodChannel

import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future

import kotlin.jvm.internal.Ref

import objects.PreviewInfo

import observers.LifecycleObserverAdapter

import org.apache.tika.embedder.ExternalEmbedder

import results.PendingResult

import state.CameraStateObserver

import sync.TokenChangeEvent

import tokens.AuthTokenHolder

import updates.DocumentUpdate

class CallbackRunnable(
	val type: Int,
	val target: Any?,
	val argument: Any?
) : Runnable {
	override fun run() {
		// Any type outside 0 to 28, including negative values, falls to the final branch, which
		// treats target as an InputStream and argument as an OutputStream.
		when (type) {
			0 -> {
				val pendingFuture = target as Future<*>
				val supplier = argument as () -> Any?
				try {
					// Blocks the running thread until the future finishes, and a successful result
					// is discarded. Any Exception from get, such as failure, cancellation or
					// interruption, runs the supplier instead, and its return value is also
					// dropped.
					pendingFuture.get()
				} catch (e: Exception) {
					supplier.invoke()
				}
			}
			1 -> {
				val result = target as MethodChannel.Result
				val info = argument as PreviewInfo
				// Width and height are nested under "size", while the other PreviewInfo fields go
				// out as flat keys. The receiving side sees exactly these key strings.
				result.success(mapOf(
					Pair("textureId", info.textureId),
					Pair("size", mapOf(Pair("width", info.width), Pair("height", info.height))),
					Pair("naturalDeviceOrientation", info.naturalDeviceOrientation),
					Pair("handlesCropAndRotation", info.handlesCropAndRotation),
					Pair("sensorOrientation", info.sensorOrientation),
					Pair("currentTorchState", info.currentTorchState),
					Pair("numberOfCameras", info.numberOfCameras),
					Pair("cameraDirection", info.cameraDirection)))
			}
			2 -> {
				val barcodeEventSink = target as BarcodeEventSink
				val barcodes = argument as List<Any>

				val callback = barcodeEventSink.pendingResult
				callback?.success(mapOf(Pair("name", "barcode"), Pair("data", barcodes)))

				// Clearing pendingResult after replying means each Result is answered once.
				// Barcodes arriving while it is null are dropped silently by the safe call.
				barcodeEventSink.pendingResult = null
			}
			3 -> {
				val exception = target as Exception
				val result = argument as MethodChannel.Result

				// Each of the three listed exception classes gets its own code, and any other
				// exception gets the generic code.
				when (exception) {
					is AlreadyStartedException -> {
						result.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR",
							"The scanner was already started.",
							null)
					}
					is CameraOpenException -> {
						result.error("MOBILE_SCANNER_CAMERA_ERROR",
							"An error occurred when opening the camera.",
							null)
					}
					is NoCameraException -> {
						result.error("MOBILE_SCANNER_NO_CAMERA_ERROR",
							"No cameras available.",
							null)
					}
					else -> {
						result.error("MOBILE_SCANNER_GENERIC_ERROR",
							"An unknown error occurred.",
							null)
					}
				}
			}
			4 -> {
				val barcodeEventSink = target as BarcodeEventSink
				val errorDetails = argument as String

				val callback = barcodeEventSink.pendingResult
				callback?.error("MOBILE_SCANNER_BARCODE_ERROR", errorDetails, null)

				// Same one-shot rule as type 2, with the error text passed as the message.
				barcodeEventSink.pendingResult = null
			}
			5 -> {
				val tokenChangeEvent: TokenChangeEvent = target as TokenChangeEvent
				val token: String? = (argument as AuthTokenHolder).token

				// Kind 0 means the auth token changed, and every other kind is handled as an app
				// check token change.
				when (tokenChangeEvent.kind) {
					0 -> {
						val repo = tokenChangeEvent.repo
						repo.logger.debug("Auth token changed, triggering auth token refresh", null)
						val persistentConnectionImpl = repo.connection
						persistentConnectionImpl.logger.debug("Auth token refreshed.", null)
						// The token is stored before anything is sent. When the connection is
						// down, storing it is the only effect.
						persistentConnectionImpl.authToken = token
						if (persistentConnectionImpl.isConnected()) {
							if (token != null) {
								persistentConnectionImpl.sendAuth(false)
							} else {
								// A null token means the credential was removed. Both checks hold
								// here because the connection was just seen as connected and the
								// token was just set to null, and then an "unauth" action with an
								// empty map is sent.
								Preconditions.checkState(persistentConnectionImpl.isConnected(),
									"Must be connected to send unauth.")
								Preconditions.checkState(persistentConnectionImpl.authToken == null,
									"Auth token must not be set.")
								persistentConnectionImpl.sendAction("unauth", false, Collections.EMPTY_MAP, null)
							}
						}
					}
					else -> {
						val repo = tokenChangeEvent.repo
						repo.logger.debug("App check token changed, triggering app check token refresh", null)
						val persistentConnectionImpl = repo.connection
						persistentConnectionImpl.logger.debug("App check token refreshed.", null)
						persistentConnectionImpl.appCheckToken = token
						if (persistentConnectionImpl.isConnected()) {
							if (token != null) {
								persistentConnectionImpl.sendAppCheck(false)
							} else {
								Preconditions.checkState(persistentConnectionImpl.isConnected(),
									"Must be connected to send unauth.")
								Preconditions.checkState(persistentConnectionImpl.appCheckToken == null,
									"App check token must not be set.")
								// Mirrors the auth branch, sending "unappcheck" when the app check
								// token is cleared.
								persistentConnectionImpl.sendAction("unappcheck", false, Collections.EMPTY_MAP, null)
							}
						}
					}
				}
			}
			6 -> {
				val observer = target as CameraStateObserver
				val cameraState = argument as CameraState
				// Types 6 to 19 only cast their two values and forward both to a static helper, so
				// the casts are the only checks done in these branches.
				CameraStateAdapter.a(observer, cameraState)
			}
			7 -> {
				val cameraCaptureCallback = target as CameraCaptureCallback
				val cameraCaptureSession = argument as CameraCaptureSession
				CameraCallbackMap.n(cameraCaptureCallback, cameraCaptureSession)
			}
			8 -> {
				val listener = target as Request.Listener
				val req = argument as Request
				ComboRequestListener.d(listener, req)
			}
			9 -> {
				val toDrop = target as Surface
				val toKeep = argument as SurfaceTexture
				MeteringRepeating.b(toDrop, toKeep)
			}
			10 -> {
				val useCaseThreads = target as UseCaseThreads
				val cameraOperatingDoneTask = argument as Runnable
				UseCaseThreads.a(useCaseThreads, cameraOperatingDoneTask)
			}
			11 -> {
				val cameraGraph = target as Ref.ObjectRef<*>
				val event = argument as Ref.ObjectRef<*>
				ThreadConfigModule.e(cameraGraph, event)
			}
			12 -> {
				val task = target as Runnable
				val latch = argument as CountDownLatch
				Threads.a(task, latch)
			}
			13 -> {
				val processor = target as DualSurfaceProcessor
				val request = argument as SurfaceRequest
				DualSurfaceProcessor.g(processor, request)
			}
			14 -> {
				val processor = target as DualSurfaceProcessor
				val surfaceOutput = argument as SurfaceOutput
				DualSurfaceProcessor.f(processor, surfaceOutput)
			}
			15 -> {
				val lifecycleCamera = target as ResolvedFeatureGroup
				val sessionConfig = argument as SessionConfig
				LifecycleCamera.b(lifecycleCamera, sessionConfig)
			}
			16 -> {
				val audioSource = target as AudioSource
				val provider = argument as BufferProvider<InputBuffer>
				AudioSource.d(audioSource, provider)
			}
			17 -> {
				val audioSourceCallback = target as AudioSource.AudioSourceCallback
				val error = argument as Throwable
				AudioSource.c(audioSourceCallback, error)
			}
			18 -> {
				val audioSource = target as AudioSource
				val audioPacket = argument as AudioPacket
				AudioSource.f(audioSource, audioPacket)
			}
			19 -> {
				val audioSource = target as AudioSource
				val audioSourceCallback = argument as AudioSource.AudioSourceCallback
				AudioSource.i(audioSource, audioSourceCallback)
			}
			20 -> {
				val activity = target as MainActivity
				val arr = argument
				// Does nothing when the activity has no event sink. The argument is passed through
				// uncast.
				activity.eventSink?.success(arr)
			}
			21 -> {
				val firebaseFirestore = target as FirebaseFirestore
				val taskCompletionSource = argument as TaskCompletionSource<Void>

				try {
					// Only FirebaseFirestoreException is routed into the task. Any other exception
					// escapes run and leaves the task incomplete.
					SQLitePersistence.clearPersistence(firebaseFirestore.b, firebaseFirestore.c, firebaseFirestore.d)
					taskCompletionSource.setResult(null)
				} catch (e: com.google.firebase.firestore.FirebaseFirestoreException) {
					taskCompletionSource.setException(e)
				}
			}
			22 -> {
				val listener = target as Q_2
				val snapshot = argument as U_2
				listener.b.b.success(snapshot)
			}
			23 -> {
				val localStore = target as com.google.firebase.firestore.local.LocalStore
				val value = argument as com.google.protobuf.ByteString
				localStore.c.f(value)
			}
			24 -> {
				val localStore = target as com.google.firebase.firestore.local.LocalStore
				val update = argument as DocumentUpdate
				localStore.j.m(update)
			}
			25 -> {
				(target as com.google.firebase.messaging.j_2).a(argument as Intent)
			}
			26 -> {
				val tokenFetcher = target as com.google.firebase.messaging.q_2
				val taskCompletionSource = argument as TaskCompletionSource<Any?>
				try {
					// Any Exception from the fetch fails the task instead of escaping run.
					val token = tokenFetcher.a()
					taskCompletionSource.setResult(token)
				} catch (e: Exception) {
					taskCompletionSource.setException(e)
				}
			}
			27 -> {
				val f = target as O_2
				val callback = argument as LifecycleCallback
				f.lifecycle.a(LifecycleObserverAdapter(1, callback, f))
			}
			28 -> {
				val taskCompletionSource = target as TaskCompletionSource<Any>
				val result = argument as PendingResult<*>
				// Unlike setResult, trySetResult does not throw when the task is already complete.
				// It returns false, and that is ignored here.
				taskCompletionSource.trySetResult(result)
			}
			else -> {
				val `in` = target as InputStream
				val out = argument as OutputStream
				ExternalEmbedder.a(`in`, out)
			}
		}
	}
}
