/*
 * Wraps one untyped payload behind several interfaces. The integer kind set by each constructor
 * decides what the payload holds and which methods apply: content-info builders and values, webkit
 * boundary objects, a state cell, a dispatcher, a holder of a token refresher, or auth and
 * reCAPTCHA task data. Each method casts payload to the type it needs, so calling a method meant
 * for another kind fails with a ClassCastException. The then continuation branches on kind to turn
 * one task result into the next task, and onFailure reschedules a token refresh. The companion
 * adds a shared instance slot and two factory helpers.
 */
package app.content.compat

import app.support.ContentInfoHelper
import app.support.ValueHolder

import app.dispatch.Dispatcher
import app.dispatch.RouteTransition
import app.dispatch.RoutingTable
import app.dispatch.TransitionGroup
import app.dispatch.TransitionKey

import app.sets.SetConstants

import app.webkit.ProviderFactory
import app.webkit.boundary.BoundaryCasts

import app.contentinfo.ContentInfoBuilder
import app.contentinfo.ContentInfoValue
import app.contentinfo.ContentInfoView

import app.platform.PlatformApp
import app.platform.ServiceException

import app.flow.StateCell
import app.flow.StateCells
import app.flowstate.NullMarker

import app.sync.ConcurrencyLock

import app.auth.ActionSettings
import app.auth.ActionSettingsBuilder
import app.auth.AuthFailure
import app.auth.TokenResult

import app.store.DataState
import app.store.ErrorState
import app.store.FinalState
import app.store.InitialState
import app.store.StoreState
import app.store.UnexpectedState

import app.auth.internal.AccountUserImpl
import app.auth.internal.CredentialCarrier
import app.auth.internal.MultiFactorSession
import app.auth.internal.RecaptchaConfigException
import app.auth.internal.SignInResultData
import app.auth.internal.TokenRefresher
import app.auth.internal.TotpSecretInfo
import app.auth.internal.UserMultiFactor

import app.collections.ElementSet
import app.collections.ElementSetIterator
import app.common.FallbackContent
import app.init.WrapperInitializer
import app.inputcontent.PlatformInputContent
import app.recaptcha.RecaptchaCall
import app.values.ValueWrapper
import app.verification.RecaptchaCoordinator

import android.content.ClipData
import android.content.ClipDescription
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.logging.Logger
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.internal.firebase_auth_api.zzaiw
import com.google.android.gms.internal.firebase_auth_api.zzajc
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.FirebaseAuth

import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

class ContentInfoWrapper : ContentInfoBuilder, ProviderFactory, ContentInfoView, Continuation<Any?, Any?>, OnFailureListener
{
    // General constructor: the caller picks both the payload and the kind, so the two must match
    // for the later casts to succeed.
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    // Fixed at construction and never changed; then and toString branch on it, and it tells which
    // casts on payload are valid.
    @JvmField
    val kind: Int

    // Mutable and nullable. Only the constructor taking a kind and a flag leaves it null, and any
    // accessor called on such a wrapper fails its cast.
    @JvmField
    var payload: Any? = null

    // Builds the payload from the kind alone: 3 gets a lazy value whose initializer receives this
    // wrapper, 23 a counter starting at 0, 24 a state cell starting at InitialState, and every
    // other kind an empty HashSet.
    constructor(kind: Int) {
        this.kind = kind
        payload = when (kind) {
            3 -> lazy(WrapperInitializer(this))
            23 -> AtomicInteger(0)
            24 -> StateCells.create(InitialState.INSTANCE)
            else -> HashSet<Any?>()
        }
    }

    // The flag is ignored and payload stays null.
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    // Kind 14 wraps a finished ContentInfo; getSource, getClip, getFlags, getContentInfo and
    // toString read from it.
    constructor(info: ContentInfo) {
        kind = 14
        payload = info
    }

    // Kind 13 holds a ContentInfo.Builder, which setLinkUri, setSource, setExtras and build mutate
    // or finish.
    constructor(data: ClipData?, flags: Int) {
        kind = 13
        payload = ContentInfoHelper.newBuilder(data, flags)
    }

    // Kind 17 picks the platform input-content object on API 25 and above, and otherwise a
    // fallback object built from the same three arguments.
    constructor(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
        kind = 17
        if (Build.VERSION.SDK_INT >= 25) {
            payload = PlatformInputContent(contentUri, description, linkUri)
        } else {
            payload = FallbackContent(contentUri, description, linkUri, 12)
        }
    }

    // Kind 29 keeps only the action, which the default branch of then passes to executeTask. The
    // coordinator is checked for null but not stored.
    constructor(recaptcha: RecaptchaCoordinator?, action: RecaptchaAction?) {
        kind = 29
        payload = action
        Objects.requireNonNull(recaptcha)
    }

    override fun setLinkUri(linkUri: Uri?) {
        ContentInfoHelper.setLinkUri(payload as ContentInfo.Builder, linkUri)
    }

    override fun getContentInfo(): ContentInfo? {
        return payload as ContentInfo?
    }

    // The built ContentInfo is wrapped in a new kind-14 wrapper, so the result supports the read
    // accessors rather than the builder setters.
    override fun build(): ContentInfoValue {
        return ContentInfoValue(ContentInfoWrapper((payload as ContentInfo.Builder).build()))
    }

    override fun getSource(): Int {
        return (payload as ContentInfo).source
    }

    override fun getClip(): ClipData? {
        return (payload as ContentInfo).clip
    }

    override fun setSource(source: Int) {
        ContentInfoHelper.setSource(payload as ContentInfo.Builder, source)
    }

    override fun getSupportedFeatures(): Array<String>? {
        return (payload as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun getFlags(): Int {
        return (payload as ContentInfo).flags
    }

    // The statics object comes back untyped from the factory, and BoundaryCasts adapts it to the
    // requested boundary interface.
    override fun getStatics(): StaticsBoundaryInterface? {
        return BoundaryCasts.castTo(
            StaticsBoundaryInterface::class.java,
            (payload as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface?
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface? {
        return BoundaryCasts.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (payload as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface?
    }

    // Reads the state cell that the kind-24 constructor creates; updateState writes to the same
    // cell.
    fun getState(): StoreState? {
        return (payload as StateCell).current() as StoreState?
    }

    // Kind 20 holds a read-only view of the list. It is a view, not a copy, so later changes to
    // the caller's list still show through it.
    constructor(request: ArrayList<*>) {
        kind = 20
        payload = Collections.unmodifiableList(request)
    }

    // Returns the target of the route's transition when that transition exists and is active.
    // Otherwise it returns the union of the element sets of every transition group the splits
    // table lists for routeId, skipping groups missing from the table. A route found in neither
    // table yields the empty set.
    @Suppress("UNCHECKED_CAST")
    fun resolveRoutes(routeId: Int): ElementSet {
        val convergentRoutingDecisions: RoutingTable = (payload as Dispatcher).routing()
        val convergentTransitionGroups = convergentRoutingDecisions.transitionGroups
        val convergingSplits = convergentRoutingDecisions.splits
        val routeTransition = convergentRoutingDecisions.routeTransitions.get(routeId) as RouteTransition?
        var trace: ElementSet
        if (routeTransition != null && routeTransition.active)
        {
            // An active transition ends the search: the result is a one-element set and the splits
            // are not consulted.
            trace = SetConstants.EMPTY.plus(routeTransition.target)
        } else {
            trace = SetConstants.EMPTY
            if (convergingSplits.containsKey(routeId)) {
                val convergingTransitions = convergingSplits.get(routeId) as List<TransitionKey>
                for (transitionGroup in convergingTransitions) {
                    if (convergentTransitionGroups.containsKey(transitionGroup))
                    {
                        // The working set grows one group at a time. After each step, trace holds
                        // the union of every group seen so far.
                        var trace2: ElementSet =
                            (convergentTransitionGroups.get(transitionGroup) as TransitionGroup).state.elements as ElementSet
                        // Add the elements of the smaller set to the larger one.
                        if (trace.backing.size >= trace2.backing.size) {
                            // On equal sizes the swap still happens, which is harmless because
                            // either order gives the same union. Example: trace has 2 elements and
                            // the group has 5, so the 2 elements are added to the 5-element set,
                            // costing two additions instead of five.
                            val newTrace = trace2
                            trace2 = trace
                            trace = newTrace
                        }
                        val iterator = trace.iterator()
                        while (true) {
                            val setIterator = iterator as ElementSetIterator
                            // The underlying source iterator decides when to stop, and each next()
                            // call moves it forward.
                            if (!(setIterator.source as Iterator<*>).hasNext()) {
                                break
                            }
                            // plus returns a new set rather than changing trace2 in place, so the
                            // result must be assigned back.
                            trace2 = trace2.plus(setIterator.next())
                        }
                        trace = trace2
                    }
                }
            }
        }
        return trace
    }

    fun setPaymentEnabled(paymentEnabled: Boolean) {
        (payload as WebSettingsBoundaryInterface).setPaymentRequestEnabled(paymentEnabled)
    }

    // Swaps the cached state atomically; a data state is only replaced by a newer version.
    fun updateState(newState: StoreState) {
        // The loop below recomputes the replacement from a fresh read and retries until no other
        // thread has changed the cell between the read and the compareAndSet.
        val stateCell = payload as StateCell
        var prevState: Any?
        var newValue: Any?
        do {
            prevState = stateCell.current()
            newValue = prevState as StoreState?
            if (newValue is ErrorState || newValue == InitialState.INSTANCE) {
                newValue = newState
            } else if (newValue is DataState) {
                // Versions must strictly increase: with a current DataState at version 3, a new
                // state at version 3 leaves it unchanged, and version 4 replaces it.
                if (newState.version > newValue.version) {
                    newValue = newState
                }
            } else if (newValue !is FinalState) {
                if (newValue is UnexpectedState) {
                    throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
                throw NoWhenBranchMatchedException()
            }
            // Nulls on either side are swapped for the shared NullMarker before the compare, so
            // the cell never receives a raw null.
            val nullMarker: ConcurrencyLock = NullMarker.NULL
            if (prevState == null) {
                prevState = nullMarker
            }
            if (newValue == null) {
                newValue = nullMarker
            }
        } while (!stateCell.compareAndSet(prevState, newValue))
    }

    // Failures other than ServiceException are ignored and schedule nothing.
    override fun onFailure(exception: Exception) {
        if (exception !is ServiceException) {
            return
        }
        val logger: Logger = TokenRefresher.LOGGER
        logger.v("Failure to refresh token; scheduling refresh after failure")
        // The holder's value must be a TokenRefresher. Its delay, next-refresh time and posted
        // task are all updated here.
        val refresher = (payload as ValueHolder).value as TokenRefresher
        // Doubles the delay from 30 up to 960 seconds; 960 stays, anything else starts over at 30.
        val seconds = refresher.delaySeconds.toInt()
        refresher.delaySeconds =
            if (seconds != 30 && seconds != 60 && seconds != 120 && seconds != 240 && seconds != 480) {
                if (seconds != 960) 30L else 960L
            } else {
                2L * refresher.delaySeconds
            }
        val currentTimeMillis = DefaultClock.getInstance().currentTimeMillis()
        // Example: a delay of 120 becomes 240, so the next refresh is stamped at now plus 240000
        // ms and the task is posted after 240000 ms.
        refresher.nextRefreshAtMillis = refresher.delaySeconds * 1000L + currentTimeMillis
        logger.v("Scheduling refresh for " + refresher.nextRefreshAtMillis)
        refresher.handler.postDelayed(refresher.refreshTask, refresher.delaySeconds * 1000L)
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoHelper.setExtras(payload as ContentInfo.Builder, extras)
    }

    // Each branch uses the incoming task's outcome to produce the next value or task. Kind 29
    // falls through to the default branch.
    override fun then(task: Task<Any?>): Any? {
        val pendingResult: Task<*>
        when (kind) {
            // Requires a non-empty token in the result. The settings object is created only when
            // instance.i is set, and it carries that value as its locale tag.
            21 -> {
                val result = task.result as TokenResult
                val instance = FirebaseAuth.getInstance(PlatformApp.getInstance((payload as AccountUserImpl).appName))
                val token = Preconditions.checkNotNull(result.token)
                Preconditions.checkNotEmpty(token)
                val settings: ActionSettings?
                if (instance.i != null) {
                    settings = ActionSettings(ActionSettingsBuilder())
                    settings.localeTag = instance.i
                } else {
                    settings = null
                }
                return instance.e.zza(instance.a, settings, token)
            }
            22 -> {
                // A failed task is passed on as a failed task with the same exception, so callers
                // see the original cause.
                if (!task.isSuccessful) {
                    pendingResult = Tasks.forException<Any?>(Preconditions.checkNotNull(task.exception))
                } else {
                    val result = task.result as zzaiw
                    // Any response that is not a zzajc is rejected. The secret info then requires
                    // four of its fields to be non-empty and takes the FirebaseAuth held in
                    // payload.
                    if (result !is zzajc) {
                        throw IllegalArgumentException(
                            "Response should be an instance of StartTotpMfaEnrollmentResponse but was " +
                                result.javaClass.name + "."
                        )
                    }
                    pendingResult = Tasks.forResult(
                        TotpSecretInfo(
                            Preconditions.checkNotEmpty(result.zzf()),
                            Preconditions.checkNotEmpty(result.zze()), result.zzc(), result.zzb(), result.zzd(),
                            Preconditions.checkNotEmpty(result.zza()), payload as FirebaseAuth
                        )
                    )
                }
                return pendingResult
            }
            25 -> {
                if (!task.isSuccessful) {
                    pendingResult = Tasks.forException<Any?>(Preconditions.checkNotNull(task.exception))
                } else {
                    // Pairs the token with the user from the payload in a new MultiFactorSession,
                    // after requiring the token to be non-empty.
                    val token = (task.result as TokenResult).token
                    val user = (payload as UserMultiFactor).user
                    Preconditions.checkNotEmpty(token)
                    val session = MultiFactorSession()
                    session.token = token
                    session.user = user
                    pendingResult = Tasks.forResult(session)
                }
                return pendingResult
            }
            26 -> {
                val carrier = payload as CredentialCarrier
                var outcome: Task<*> = task
                // Only when the carrier has a credential is the outcome rebuilt: on success the
                // credential is attached to a copied result, and on failure to an AuthFailure
                // exception. Without a credential, the original task is returned unchanged.
                if (carrier.credential != null) {
                    if (task.isSuccessful) {
                        val result = task.result as SignInResultData
                        outcome = Tasks.forResult(SignInResultData(result.user, result.details, carrier.credential))
                    } else {
                        val exception = task.exception
                        if (exception is AuthFailure) {
                            exception.credential = carrier.credential
                        }
                        outcome = Tasks.forException<Any?>(exception!!)
                    }
                }
                return outcome
            }
            28 -> {
                val call = payload as RecaptchaCall
                // A failed token fetch is logged, and the call still proceeds, using the fixed
                // string NO_RECAPTCHA in place of a token.
                if (!task.isSuccessful) {
                    Log.e(
                        "RecaptchaCallWrapper",
                        "Failed to get Recaptcha token, error - "
                            + Preconditions.checkNotNull(task.exception).message
                            + "\n\n Failing open with a fake token."
                    )
                    pendingResult = call.proceed("NO_RECAPTCHA")
                } else {
                    pendingResult = call.proceed(task.result as String)
                }
                return pendingResult
            }
            else -> {
                // On success the payload action is executed on the obtained client. On failure, a
                // RecaptchaConfigException becomes a successful task with an empty string after an
                // info log, and any other error is passed on as a failure.
                if (task.isSuccessful) {
                    pendingResult = (task.result as RecaptchaTasksClient).executeTask(payload as RecaptchaAction)
                } else {
                    val e = Preconditions.checkNotNull(task.exception)
                    if (e is RecaptchaConfigException) {
                        if (Log.isLoggable("RecaptchaHandler", 4)) {
                            Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + e.message)
                        }
                        pendingResult = Tasks.forResult("")
                    } else {
                        pendingResult = Tasks.forException<Any?>(e)
                    }
                }
                return pendingResult
            }
        }
    }

    // Only kind 14 prints its ContentInfo; every other kind uses the default Object form.
    override fun toString(): String {
        when (kind) {
            14 -> return "ContentInfoCompat{" + (payload as ContentInfo?) + "}"
            else -> return super.toString()
        }
    }

    companion object {
        /**
         * Volatile, so a wrapper stored by one thread is seen by reads on other threads.
         */
        @JvmField
        @Volatile
        var instance: ContentInfoWrapper? = null

        // Names the transports of a network that can reach the internet.
        @JvmStatic
        fun getNetworkTypes(capabilities: NetworkCapabilities?): ArrayList<String> {
            // Labels are added in a fixed order, so a network with several transports yields
            // several entries, for example both wifi and vpn.
            val list = ArrayList<String>()
            if (capabilities != null && capabilities.hasCapability(12)) {
                if (capabilities.hasTransport(1) || capabilities.hasTransport(5)) {
                    list.add("wifi")
                }
                if (capabilities.hasTransport(3)) {
                    list.add("ethernet")
                }
                if (capabilities.hasTransport(4)) {
                    list.add("vpn")
                }
                if (capabilities.hasTransport(0)) {
                    list.add("mobile")
                }
                if (capabilities.hasTransport(2)) {
                    list.add("bluetooth")
                }
                // When the capability is present but none of the listed transports match, the
                // single label is other.
                if (list.isEmpty() && capabilities.hasCapability(12)) {
                    list.add("other")
                }
                if (list.isEmpty()) {
                    list.add("none")
                }
                return list
            }
            // A null or non-matching capabilities object yields the single label none.
            list.add("none")
            return list
        }

        @JvmStatic
        fun forCode(code: Int): ContentInfoWrapper {
            // Builds a kind-18 wrapper whose payload is the value-wrapped code.
            return ContentInfoWrapper(ValueWrapper.wrap(code), 18)
        }
    }
}
