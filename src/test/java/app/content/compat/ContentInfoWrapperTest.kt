/*
 * Tests ContentInfoWrapper, one class whose role follows from its constructor arguments and an
 * integer kind. The roles covered are building content info, naming network types, a versioned
 * store, route lookup, token-refresh retry timing and Task continuations. The then() helper wraps
 * a payload with a kind and continues a given Task, so each continuation test reads the returned
 * Task's result or exception.
 */
package app.content.compat

import android.content.ClipData
import android.content.ClipDescription
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.auth.ActionSettings
import app.auth.AuthFailure
import app.auth.TokenResult
import app.auth.internal.AccountUserImpl
import app.auth.internal.CredentialCarrier
import app.auth.internal.MultiFactorSession
import app.auth.internal.RecaptchaConfigException
import app.auth.internal.SignInResultData
import app.auth.internal.TokenRefresher
import app.auth.internal.TotpSecretInfo
import app.auth.internal.UserMultiFactor
import app.collections.ElementSet
import app.dispatch.Dispatcher
import app.dispatch.RouteTransition
import app.dispatch.RoutingTable
import app.dispatch.TransitionGroup
import app.dispatch.TransitionKey
import app.flow.StateCells
import app.inputcontent.PlatformInputContent
import app.platform.PlatformApp
import app.platform.ServiceException
import app.recaptcha.RecaptchaCall
import app.store.DataState
import app.store.ErrorState
import app.store.FinalState
import app.store.InitialState
import app.store.StoreState
import app.store.UnexpectedState
import app.support.ValueHolder
import com.google.android.gms.internal.firebase_auth_api.zzaiw
import com.google.android.gms.internal.firebase_auth_api.zzajc
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ContentInfoWrapperTest {
    private fun ok(value: Any?) = Tasks.forResult<Any?>(value)
    private fun fail(e: Exception) = Tasks.forException<Any?>(e)
    /**
     * Some kinds throw from then itself instead of failing the Task, which assertThrows catches
     * around this call.
     */
    private fun then(payload: Any?, kind: Int, task: Task<Any?>) = ContentInfoWrapper(payload, kind).then(task) as Task<*>

    @Test
    fun buildsPlatformContentInfoAndHoldsInputContent() {
        val clip = ClipData.newPlainText("label", "text")
        val link = Uri.parse("https://example.com/a")
        val builder = ContentInfoWrapper(clip, 2)
        builder.setSource(3)
        builder.setLinkUri(link)
        builder.setExtras(Bundle().apply { putString("k", "v") })
        // build() on the kind 2 builder yields a kind 14 wrapper. Unset flags read 0, and the link
        // and extras land on the platform ContentInfo.
        val built = builder.build().compat as ContentInfoWrapper
        assertEquals(14, built.kind)
        assertEquals(3, built.getSource())
        assertSame(clip, built.getClip())
        assertEquals(0, built.getFlags())
        assertEquals(link, built.getContentInfo()!!.linkUri)
        assertEquals("v", built.getContentInfo()!!.extras!!.getString("k"))
        assertTrue(built.toString().startsWith("ContentInfoCompat{ContentInfo{"))

        val uri = Uri.parse("content://media/1")
        // This constructor gives kind 17 holding a PlatformInputContent with both URIs.
        val input = ContentInfoWrapper(uri, ClipDescription("d", arrayOf("image/png")), link)
        val info = (input.payload as PlatformInputContent).info
        assertEquals(17, input.kind)
        assertEquals(uri, info.contentUri)
        assertEquals(link, info.linkUri)
    }

    @Test
    fun namesNetworkTypes() {
        // Adds each transport and, unless internet is false, capability 12.
        fun caps(vararg transports: Int, internet: Boolean = true) = ShadowNetworkCapabilities.newInstance().also {
            transports.forEach { t -> shadowOf(it).addTransportType(t) }
            if (internet) shadowOf(it).addCapability(12)
        }
        // Transports 0, 4 and 5 give wifi, vpn and mobile in that order, and transport 6 alone
        // gives other. Without capability 12 the answer is none even with a transport, just as for
        // null.
        assertEquals(listOf("wifi", "vpn", "mobile"), ContentInfoWrapper.getNetworkTypes(caps(0, 4, 5)))
        assertEquals(listOf("other"), ContentInfoWrapper.getNetworkTypes(caps(6)))
        assertEquals(listOf("none"), ContentInfoWrapper.getNetworkTypes(caps(1, internet = false)))
        assertEquals(listOf("none"), ContentInfoWrapper.getNetworkTypes(null))
    }

    @Test
    fun updatesStoreState() {
        // Kind 24 is the store, starting in InitialState.
        val store = ContentInfoWrapper(24)
        assertSame(InitialState.INSTANCE, store.getState())
        val a = DataState("a", 1)
        store.updateState(a)
        // Data with an equal version, 1, is dropped, so a stays.
        store.updateState(DataState("same version", 1))
        assertSame(a, store.getState())
        val error = ErrorState(RuntimeException(), 3)
        store.updateState(error)
        assertSame(error, store.getState())
        val older = DataState("older after error", 1)
        // After an error, data with version 1, below the error's 3, is still taken.
        store.updateState(older)
        assertSame(older, store.getState())
        val final = FinalState(RuntimeException())
        store.updateState(final)
        // Once final, even version 9 is ignored.
        store.updateState(DataState("after final", 9))
        assertSame(final, store.getState())

        // From UnexpectedState an update throws IllegalStateException; from an unknown StoreState
        // subclass it throws NoWhenBranchMatchedException.
        assertThrows(IllegalStateException::class.java) {
            ContentInfoWrapper(StateCells.create(UnexpectedState(0)), 24).updateState(a)
        }
        assertThrows(NoWhenBranchMatchedException::class.java) {
            ContentInfoWrapper(StateCells.create(object : StoreState(0) {}), 24).updateState(a)
        }
    }

    @Test
    fun resolvesRoutes() {
        val (k1, k2, k3) = listOf(TransitionKey(1), TransitionKey(2), TransitionKey(3))
        val table = RoutingTable(
            mapOf(5 to RouteTransition("target", true), 7 to RouteTransition("inactive", false)),
            mapOf(5 to listOf(k1), 7 to listOf(k1, k2, k3)),
            mapOf(
                k1 to TransitionGroup(TransitionGroup.State(ElementSet(setOf(1, 2)))),
                k2 to TransitionGroup(TransitionGroup.State(ElementSet(setOf(2, 3, 4))))
            )
        )
        val router = ContentInfoWrapper(Dispatcher(table), 0)
        // Id 5's transition is active, so only its target comes back. Id 7's is inactive, so its
        // keys' element sets are joined: {1, 2} and {2, 3, 4} give {1, 2, 3, 4}, and k3 has no
        // group and adds nothing. Unknown id 9 gives an empty set.
        assertEquals(setOf("target"), router.resolveRoutes(5).backing)
        assertEquals(setOf(1, 2, 3, 4), router.resolveRoutes(7).backing)
        assertEquals(emptySet<Any?>(), router.resolveRoutes(9).backing)
    }

    @Test
    fun schedulesTokenRefreshAfterServiceFailure() {
        var refreshed = 0
        val refresher = TokenRefresher(Handler(Looper.getMainLooper())) { refreshed++ }
        val listener = ContentInfoWrapper(ValueHolder(refresher), 0)
        // Sets the delay, reports a failure and returns the delay the listener left.
        fun delayAfter(seconds: Long, e: Exception = ServiceException("down")): Long {
            refresher.delaySeconds = seconds
            listener.onFailure(e)
            return refresher.delaySeconds
        }
        val before = System.currentTimeMillis()
        // A ServiceException doubles 30 to 60 and schedules the refresh 60 s ahead on the main
        // looper: it has not run at 59 s and runs at 60 s.
        assertEquals(60L, delayAfter(30))
        assertTrue(refresher.nextRefreshAtMillis in before + 60_000..System.currentTimeMillis() + 60_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertEquals(0, refreshed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, refreshed)
        // 480 doubles to 960, 960 stays at 960, and 100 comes back as 30.
        assertEquals(960L, delayAfter(480))
        assertEquals(960L, delayAfter(960))
        assertEquals(30L, delayAfter(100))
        val at = refresher.nextRefreshAtMillis
        // Another exception type leaves the delay and the scheduled time untouched.
        assertEquals(7L, delayAfter(7, IllegalStateException()))
        assertEquals(at, refresher.nextRefreshAtMillis)
    }

    @Test
    fun continuesAuthTasks() {
        // Kind 21: the token goes to the backend with the auth's language as the locale.
        val auth = FirebaseAuth.getInstance(PlatformApp.getInstance("kind21"))
        auth.i = "de"
        then(AccountUserImpl("kind21"), 21, ok(TokenResult("tok")))
        val request = auth.e.requests.last()
        // In the last request, slot 2 holds the token and slot 1 the ActionSettings.
        assertEquals(listOf(auth.a, "tok"), listOf(request[0], request[2]))
        assertEquals("de", (request[1] as ActionSettings).localeTag)
        auth.i = null
        then(AccountUserImpl("kind21"), 21, ok(TokenResult("tok2")))
        assertNull(auth.e.requests.last()[1])
        // An empty token throws from then itself.
        assertThrows(IllegalArgumentException::class.java) { then(AccountUserImpl("kind21"), 21, ok(TokenResult(""))) }

        // Kind 22: a TOTP enrollment response becomes the secret; anything else fails.
        val failure = ServiceException("x")
        // A failed Task passes its exception on unchanged.
        assertSame(failure, then(auth, 22, fail(failure)).exception)
        // The response's arguments come out reversed: "session" is the session info, 30 the
        // interval, 6 the code length, 99 the deadline, "SHA1" the algorithm and "KEY" the shared
        // key.
        val secret = then(auth, 22, ok(zzajc("session", 30, 6, 99L, "SHA1", "KEY"))).result as TotpSecretInfo
        assertEquals(listOf("KEY", "SHA1", 6, 30, 99L, "session"), with(secret) {
            listOf(sharedSecretKey, hashAlgorithm, codeLength, codeIntervalSeconds, enrollmentDeadline, sessionInfo)
        })
        assertSame(auth, secret.auth)
        assertThrows(IllegalArgumentException::class.java) { then(auth, 22, ok(object : zzaiw {})) }

        // Kind 25: the token and the user make a multi-factor session.
        val user = AccountUserImpl("u")
        // The session keeps the token and the very same user object.
        val session = then(UserMultiFactor(user), 25, ok(TokenResult("mfa"))).result as MultiFactorSession
        assertEquals("mfa", session.token)
        assertSame(user, session.user)
        assertSame(failure, then(UserMultiFactor(user), 25, fail(failure)).exception)
        // A null token throws rather than making a session.
        assertThrows(IllegalArgumentException::class.java) { then(UserMultiFactor(user), 25, ok(TokenResult(null))) }
    }

    @Test
    fun carriesCredentialsAndRecaptchaTokens() {
        // Kind 26: a held credential goes into the result or onto an AuthFailure.
        val task = ok(SignInResultData(AccountUserImpl("u"), "details", null))
        // With no credential held, the input Task itself is returned.
        assertSame(task, then(CredentialCarrier(null), 26, task))
        // With one held, the result is a new SignInResultData keeping details and adding the
        // credential.
        val signedIn = then(CredentialCarrier("cred"), 26, task).result as SignInResultData
        assertEquals(listOf("details", "cred"), listOf(signedIn.details, signedIn.credential))
        val collision = AuthFailure("collision")
        assertSame(collision, then(CredentialCarrier("cred"), 26, fail(collision)).exception)
        // On failure the credential is set on the AuthFailure, which passes on as the same object.
        assertEquals("cred", collision.credential)

        // Kind 28: the call goes on with the token, or with NO_RECAPTCHA when none was had.
        val call = RecaptchaCall { Tasks.forResult(it) }
        assertEquals("t", then(call, 28, ok("t")).result)
        assertEquals("NO_RECAPTCHA", then(call, 28, fail(RuntimeException())).result)

        // Default: the action runs on the client; a config error gives "", other errors fail.
        val action = RecaptchaAction("signUp")
        val client = object : RecaptchaTasksClient {
            override fun executeTask(action: RecaptchaAction) = Tasks.forResult("token:" + action.action)
        }
        assertEquals("token:signUp", then(action, 29, ok(client)).result)
        assertEquals("", then(action, 29, fail(RecaptchaConfigException("no config"))).result)
        val other = IllegalStateException()
        assertSame(other, then(action, 29, fail(other)).exception)
    }
}
