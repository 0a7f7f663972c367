/*
 * Adapts many callback interfaces from Play services tasks, CameraX, Flutter channels, window
 * insets and input connections onto one class, so a single object can be handed to whichever API
 * needs a listener. Each instance holds a target object and an integer kind, both fixed at
 * construction. Every overridden entry point casts the target to the type that kind expects and
 * either does the work inline or forwards to a helper. The kind must match the entry point the
 * object is registered for, because a mismatched target fails with a ClassCastException at call
 * time.
 */
package app.dispatch

import authapi.AuthProvider
import authcredentials.CredentialsHolder
import cameraprovider.ProviderStep
import camerasetup.CameraSetupStep
import checks.Invariants
import app.contentinfo.ContentInfoBuilder
import compat.InsetsListener
import compat.LegacyContentBuilder
import compat.ViewContent
import compat.WindowInsetsSnapshot
import components.ComponentLookup
import components.InstanceFactory
import concurrent.FutureCompleter
import concurrent.FutureResolver
import app.content.compat.ContentInfoWrapper
import deferred.ProviderHandler
import deferred.ValueProvider
import errors.ErrorCode
import executor.ExecutorOwner
import flash.FlashRequest
import futures.PendingResult
import graphics.EdgeInsets
import inputcontent.InputContentPayload
import insets.InsetsConsumer
import insets.InsetsDispatcher
import listeners.SuccessHandler
import locationsettings.LocationRequester
import locationsettings.ServiceCheckCallback
import model.DocumentRecord
import model.Version
import positioning.PositionReceiver
import proto.LookupResponse
import remote.LookupClient
import barcode.scanner.callbacks.NoCameraException
import scanner.ScannerController
import scanner.SuccessCallback
import sensors.SensorStreamHandler
import sensors.SensorsPlugin
import serialization.ProtoDecoder
import transform.Transformer
import widget.ContentReceiverView

import android.content.ClipData
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.camera.camera2.adapter.CameraControlAdapter
import androidx.camera.camera2.adapter.PipeCameraPresenceSource
import androidx.camera.camera2.adapter.ZslControlImpl
import androidx.camera.camera2.impl.FlashControl
import androidx.camera.core.ImageCapture
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.internal.ScreenFlashWrapper
import androidx.camera.lifecycle.LifecycleCameraProvider
import androidx.camera.lifecycle.LifecycleCameraProviderImpl
import androidx.credentials.playservices.HiddenActivity

import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.util.ArrayList
import java.util.concurrent.ExecutorService

/**
 * One callback object for many listener interfaces: [kind] selects the behaviour
 * of a shared entry point and [target] is the object that behaviour acts on.
 */
class MultiCallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) :
    Continuation<Any?, Any?>,
    InsetsListener,
    MethodChannel.MethodCallHandler,
    OnSuccessListener<Any?>,
    OnCompleteListener<Any?>,
    OnFailureListener,
    InstanceFactory,
    ZoomSuggestionOptions.ZoomCallback,
    ProviderHandler,
    AsyncFunction<Any?, Any?>,
    FutureResolver,
    ImageReaderProxy.OnImageAvailableListener,
    ImageCapture.ScreenFlashListener,
    Transformer {

    /**
     * Stores the executor itself as the target under kind 20; the owner argument is not kept.
     */
    constructor(executor: ExecutorService, owner: ExecutorOwner) : this(executor, 20)

    /**
     * Kind 22 forwards to the camera control adapter; every other kind treats the target as a
     * provider step.
     */
    override fun apply(input: Any?): PendingResult<Any?> {
        return when (this.kind) {
            22 -> CameraControlAdapter.b(this.target as androidx.camera.camera2.adapter.a_2, input)
            else -> LifecycleCameraProviderImpl.a(this.target as ProviderStep, input)
        }
    }

    /**
     * Ignores kind and always hands the completer to the presence source held as target, returning
     * whatever that helper returns.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        return PipeCameraPresenceSource.b(this.target as PipeCameraPresenceSource, completer)
    }

    /**
     * Delivers content committed by an input method to the target view and returns whether the
     * view took all of it.
     */
    fun commitContent(inputContentInfo: ContentInfoWrapper, flags: Int, opts: Bundle?): Boolean {
        val receiver = this.target as ContentReceiverView
        val safeCritical = Build.VERSION.SDK_INT
        var extras = opts
        // On API 25 or later with bit 1 of flags set, read permission on the content must be
        // granted before the content is handed on.
        if (safeCritical >= 25 && flags and 1 != 0) {
            try {
                (inputContentInfo.payload as InputContentPayload).requestPermission()
            } catch (e: Exception) {
                // A failed permission request ends the commit with false, so nothing reaches the
                // view.
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // The caller's bundle is copied rather than modified, and the wrapped platform content
            // info is added to the copy under the androidx extra key.
            val parcelable = (inputContentInfo.payload as InputContentPayload).unwrap() as Parcelable?
            extras = if (opts == null) Bundle() else Bundle(opts)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val payload = inputContentInfo.payload as InputContentPayload
        // The clip carries the payload's description and a single item for its content URI.
        val clipData = ClipData(payload.getDescription(), ClipData.Item(payload.contentUri()))
        val builder: ContentInfoBuilder
        // API 31 and later use the platform-backed builder; older releases fill the legacy
        // builder's clip and source fields directly, both with source value 2.
        if (safeCritical >= 31) {
            builder = ContentInfoWrapper(clipData, 2)
        } else {
            val legacyBuilder = LegacyContentBuilder()
            builder = legacyBuilder
            legacyBuilder.clip = clipData
            legacyBuilder.source = 2
        }
        builder.setLinkUri(payload.linkUri())
        builder.setExtras(extras)
        // True only when performReceiveContent returns null; any non-null result makes the commit
        // report false.
        return ViewContent.performReceiveContent(receiver, builder.build()) == null
    }

    /**
     * Works as a fixed factory: the lookup is ignored and the same target instance is returned on
     * every call.
     */
    override fun create(callback: ComponentLookup): Any? {
        return this.target
    }

    /**
     * The behaviour depends on kind. Kind 19 accepts only a null provider and clears the holder's
     * reference. Kind 20 always throws. Every other kind stores the provided AuthProvider, which
     * may be null.
     */
    override fun setValue(value: ValueProvider) {
        if (this.kind != 19) {
            if (this.kind != 20) {
                (this.target as CredentialsHolder).providerRef.set(value.get() as AuthProvider?)
            } else {
                // A provided value never has the expected type here.
                value.get()!!.javaClass
                // Calling javaClass on the value first means a null value fails with a
                // NullPointerException before this cast error is thrown.
                throw ClassCastException()
            }
        } else {
            val providerRef = (this.target as CredentialsHolder).providerRef
            if (value.get() != null) {
                // A non-null value is rejected before the reference is touched, so the holder is
                // left unchanged.
                throw ClassCastException()
            }
            providerRef.set(null)
        }
    }

    /**
     * Pushes changed keyboard-related insets to every registered consumer and returns the incoming
     * insets unchanged, so nothing is consumed here.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsSnapshot): WindowInsetsSnapshot {
        val keyboardManager = this.target as InsetsDispatcher
        val rootViewVisibilityListeners = keyboardManager.consumers
        val combinedInsets = insets.impl
        // The insets for type masks 519 and 64 are merged into one value, once for what is
        // currently visible and once ignoring visibility.
        val keyboardInsets = EdgeInsets.combine(combinedInsets.getInsets(519), combinedInsets.getInsets(64))
        val keyboardTVInsets = EdgeInsets.combine(
            combinedInsets.getInsetsIgnoringVisibility(519),
            combinedInsets.getInsetsIgnoringVisibility(64)
        )
        // Consumers are only updated when either merged value differs from the one stored on the
        // dispatcher. Repeated identical insets, such as a relayout with the same keyboard height,
        // cause no work.
        if (keyboardInsets != keyboardManager.insets || keyboardTVInsets != keyboardManager.stableInsets) {
            keyboardManager.insets = keyboardInsets
            keyboardManager.stableInsets = keyboardTVInsets
            // The consumer list is walked from last to first; each consumer receives both values
            // before its applyInsets is called.
            for (i in rootViewVisibilityListeners.indices.reversed()) {
                val rootViewVisibilityListener = rootViewVisibilityListeners[i] as InsetsConsumer
                rootViewVisibilityListener.insets = keyboardInsets
                rootViewVisibilityListener.stableInsets = keyboardTVInsets
                rootViewVisibilityListener.applyInsets()
            }
        }
        return insets
    }

    /**
     * Kind 10 answers a location-services check; every other kind treats completion, successful or
     * not, as the signal to close the barcode scanner.
     */
    override fun onComplete(task: Task<Any?>) {
        if (this.kind != 10) {
            val scanner = this.target as BarcodeScanner
            scanner.close()
        } else {
            val thisRef = this.target as ServiceCheckCallback
            // A failed task and a successful task with a null response both report the
            // locationServicesDisabled error code.
            if (!task.isSuccessful) {
                val error = ErrorCode.locationServicesDisabled
                thisRef.result.error(error.toString(), error.toDescription(), null as Any?)
            } else {
                val result = task.result as LocationSettingsResponse?
                if (result != null) {
                    val settingsStates = result.locationSettingsStates
                    // Success is true if either GPS or network location is usable. For example,
                    // GPS off and network on gives true, while both off or missing states give
                    // false.
                    if ((settingsStates?.isGpsUsable == true) || (settingsStates?.isNetworkLocationUsable == true)) {
                        thisRef.result.success(true)
                    } else {
                        thisRef.result.success(false)
                    }
                } else {
                    val error = ErrorCode.locationServicesDisabled
                    thisRef.result.error(error.toString(), error.toDescription(), null as Any?)
                }
            }
        }
    }

    /**
     * Kind 25 completes a flash request; every other kind completes the screen-flash wrapper held
     * as target.
     */
    override fun onCompleted() {
        if (this.kind != 25) {
            ScreenFlashWrapper.a(this.target as ScreenFlashWrapper)
        } else {
            FlashControl.b(this.target as FlashRequest)
        }
    }

    /**
     * The exception is only logged generically; the receiver always gets the fixed
     * errorWhileAcquiringPosition code.
     */
    override fun onFailure(exception: Exception) {
        val thisRef = this.target as PositionReceiver
        Log.e("Geolocator", "Error trying to get last the last known GPS location")
        thisRef.onError(ErrorCode.errorWhileAcquiringPosition)
    }

    /**
     * Forwards each available image, with the target, to the zero-shutter-lag control.
     */
    override fun onImageAvailable(reader: ImageReaderProxy) {
        ZslControlImpl.b(this.target as ZslControlImpl, reader)
    }

    /**
     * Maps each Flutter sampling-period method to its sensor stream handler; any other method name
     * answers notImplemented immediately.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        var handler: SensorStreamHandler? = null
        val target = this.target as SensorsPlugin
        when (call.method) {
            "setAccelerationSamplingPeriod" -> handler = target.accelerometerStreamHandler
            "setMagnetometerSamplingPeriod" -> handler = target.magnetometerStreamHandler
            "setUserAccelerometerSamplingPeriod" -> handler = target.userAccelStreamHandler
            "setGyroscopeSamplingPeriod" -> handler = target.gyroscopeStreamHandler
            "setBarometerSamplingPeriod" -> handler = target.barometerStreamHandler
            else -> {
                result.notImplemented()
                return
            }
        }
        if (handler != null) {
            // The channel argument must be an Int, otherwise the cast throws. The value is stored
            // on the handler before any re-registration so the new period is the one used.
            handler.samplingPeriod = call.arguments as Int
            val sensorManager = handler.sensorManager
            val listener = handler.sensorEventListener
            // Re-register so the new sampling period takes effect.
            if (listener != null) {
                // Without an active listener only the stored period changes and no registration
                // happens; the call still succeeds.
                sensorManager.unregisterListener(listener)
                sensorManager.registerListener(handler.sensorEventListener, handler.sensor, handler.samplingPeriod)
            }
            result.success(null)
        } else {
            // Reached when the plugin has no handler for a recognised sensor yet.
            result.notImplemented()
        }
    }

    /**
     * Kind picks the target type: 11 starts location updates, 12 passes on a last-known location,
     * which may be null, 15 and any unlisted kind hand the raw result to a handler, and 6 to 9
     * call a Kotlin function.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            11 -> {
                val callback = target as LocationRequester
                val settingsResponse = result as LocationSettingsResponse?
                callback.requestUpdates(callback.request)
            }
            12 -> {
                val callback = target as PositionReceiver
                val location = result as Location?
                callback.onLocation(location)
            }
            15 -> {
                val callback = target as SuccessHandler
                callback.invoke(result)
            }
            6, 7, 8, 9 -> {
                val callback = target as (Any?) -> Any?
                HiddenActivity.c
                callback.invoke(result)
            }
            else -> {
                val callback = target as SuccessCallback
                callback.invoke(result)
            }
        }
    }

    /**
     * Applies a zoom suggestion to the scanner's current camera and returns whether a camera was
     * there to receive it.
     */
    override fun setZoom(zoomRatio: Float): Boolean {
        val controller = this.target as ScannerController
        try {
            val cameraState = controller.cameraSession!!
            // Only a missing camera is turned into a false return. A null camera control is
            // skipped by the safe call and still yields true.
            val cameraInstance = cameraState.camera ?: throw NoCameraException()
            val cameraControl = cameraInstance.getCameraControl()
            cameraControl?.setZoomRatio(zoomRatio.toDouble().toFloat())
            return true
        } catch (e: NoCameraException) {
            return false
        }
    }

    /**
     * Kind 0 records document versions read inside a transaction; any other kind converts a lookup
     * response into decoded documents.
     */
    override fun then(task: Task<Any?>): Any? {
        when (this.kind) {
            0 -> {
                val taskResult = this.target as ReadVersionTracker
                if (task.isSuccessful) {
                    @Suppress("UNCHECKED_CAST")
                    val results = task.result as List<DocumentRecord>
                    for (result in results) {
                        val document = result.isFound()
                        val map = taskResult.readVersions
                        val documentData = result.key
                        // A found document contributes its version and a missing one contributes
                        // Version.MISSING; any other record fails the invariant check.
                        val key = if (document) {
                            result.version
                        } else {
                            if (result.isMissing()) {
                                Version.MISSING
                            } else {
                                Invariants.fail("Unexpected document type in transaction: $result")
                                throw NullPointerException()
                            }
                        }
                        // The first read of a key records its version. A later read of the same
                        // key with a different version aborts the transaction, while an equal
                        // version passes.
                        if (map.containsKey(documentData)) {
                            if (map.get(documentData) != result.version) {
                                throw FirebaseFirestoreException(
                                    "Document version changed between two reads.",
                                    FirebaseFirestoreException.Code.ABORTED
                                )
                            }
                        } else {
                            map[documentData] = key
                        }
                    }
                }
                // The original task is returned, so a failed task reaches the next continuation
                // without recording anything.
                return task
            }
            else -> {
                val wrapper = this.target as LookupClient
                val context = wrapper.serializer
                if (task.isSuccessful) {
                    val snapshotsSucess = task.result as LookupResponse
                    // The read time is decoded once and shared by every document, so all entries
                    // carry the same snapshot version.
                    val entries = ProtoDecoder.decodeVersion(snapshotsSucess.readTime())
                    val entryCount = snapshotsSucess.count()
                    // The list is sized to the response count and keeps the response's item order;
                    // a count of zero yields an empty list.
                    val mapped = ArrayList<Any?>(entryCount)
                    for (i in 0 until entryCount) {
                        val sessionEntry = ProtoDecoder.decodeDocument(snapshotsSucess.item(i), entries)
                        mapped.add(sessionEntry)
                    }
                    return mapped
                } else {
                    val error = task.exception
                    if (error is FirebaseFirestoreException && error.code == FirebaseFirestoreException.Code.UNAUTHENTICATED) {
                        // An UNAUTHENTICATED failure invalidates the cached token before the
                        // original task exception is rethrown, so a later call can fetch a new
                        // one.
                        wrapper.credentials.invalidateToken()
                    }
                    throw task.exception!!
                }
            }
        }
    }

    /**
     * Kind 27 forwards to the lifecycle provider companion with a provider step; every other kind
     * forwards to the provider implementation with a camera setup step.
     */
    override fun transform(scheduler: Any?): Any? {
        return when (this.kind) {
            27 -> LifecycleCameraProvider.Companion.b(this.target as ProviderStep, scheduler)
            else -> LifecycleCameraProviderImpl.e(this.target as CameraSetupStep, scheduler)
        }
    }

}
