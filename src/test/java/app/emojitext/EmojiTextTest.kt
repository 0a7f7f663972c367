/*
 * Tests the emoji text pipeline: reading metadata from a hand-built flatbuffer, matching
 * codepoints over a trie, the initializer's background loading thread, lifecycle-driven loading
 * and callback delivery in EmojiManager, copy-on-write span handling in SafeSpannable, request
 * dispatch in TaskRunnable, the runtime component graph and package signature lookup. metadata()
 * builds a fresh repository for each test that needs one, and node() assembles trie nodes from
 * codepoint-keyed children. Tests that post work to the main looper advance the Robolectric shadow
 * looper explicitly to control when that work runs.
 */
package app.emojitext

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper.getMainLooper
import android.text.PrecomputedText
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.util.SparseArray
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import callbacks.MetadataRepoLoaderCallback
import com.google.firebase.messaging.w_2
import metadata.MetadataList
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import streams.FailingStreamState
import transport.Deframer
import transport.RequestForwarder
import workers.RuntimeFactory
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EmojiTextTest {
    // Flatbuffer metadata: the list table at 8 (vtable at 0) holds a 2-entry vector at 16. Entry 0 at 48
    // (vtable at 28) has id 7, the emoji-style flag and codepoints 1F1EB 1F1F7; entry 1 at 84 has no fields.
    private fun metadata(): w_2 {
        val b = ByteBuffer.allocate(88)
        b.putShort(0, 8).putShort(6, 4).putInt(8, 8).putInt(12, 4)
        b.putInt(16, 2).putInt(20, 28).putInt(24, 60)
        b.putShort(28, 18).putShort(32, 4).putShort(34, 8).putShort(44, 12)
        b.putInt(48, 20).putInt(52, 7).put(56, 1).putInt(60, 4).putInt(64, 2).putInt(68, 0x1F1EB).putInt(72, 0x1F1F7)
        b.putShort(76, 4).putInt(84, 8)
        // The list view is positioned on the table described above, with its vtable at 0 and a
        // vtable size of 8.
        val list = MetadataList().apply { buffer = b; position = 8; vtableStart = 0; vtableSize = 8 }
        // Only the metadata list is supplied; the other constructor arguments are null or 0.
        return w_2(null, list, null, null, 0)
    }

    /**
     * These let Int literals be written for short and byte puts; the conversion keeps only the low
     * 16 or 8 bits, and every value passed here fits.
     */
    private fun ByteBuffer.putShort(at: Int, v: Int) = putShort(at, v.toShort())
    private fun ByteBuffer.put(at: Int, v: Int) = put(at, v.toByte())

    /**
     * Builds a trie node with optional metadata and children keyed by codepoint.
     */
    private fun node(meta: EmojiMetadataReader?, vararg kids: Pair<Int, EmojiNode>) = EmojiNode().apply {
        metadata = meta
        children = SparseArray<EmojiNode>().apply { kids.forEach { put(it.first, it.second) } }
    }

    @Test
    fun readerReadsIdAndCodepoints() {
        val repo = metadata()
        assertEquals(0x1F1F7, EmojiMetadataReader(repo, 0).getCodepointAt(1))
        // Codepoints are printed as lowercase hex, each followed by a space; the entry with no
        // fields reports id 0 and an empty codepoint list.
        assertTrue(EmojiMetadataReader(repo, 0).toString().endsWith(", id:7, codepoints:1f1eb 1f1f7 "))
        assertTrue(EmojiMetadataReader(repo, 1).toString().endsWith(", id:0, codepoints:"))
    }

    @Test
    fun processorMatchesOverTheTrie() {
        val repo = metadata()
        val styled = node(EmojiMetadataReader(repo, 0))
        val plain = node(EmojiMetadataReader(repo, 1))
        val pair = node(EmojiMetadataReader(repo, 1))
        // Root children are 1F600 (styled entry), 2764 (plain entry) and 1F1EB, whose own child
        // 1F1F7 leads to the pair entry.
        val p = EmojiProcessor(node(null, 0x1F600 to styled, 0x2764 to plain, 0x1F1EB to node(null, 0x1F1F7 to pair)))
        fun feed(vararg cps: Int) = cps.map { p.processCodepoint(it) }
        val a = 'a'.code
        // In these feeds, 1 is returned for a codepoint that matches nothing, 2 while a trie path
        // is being followed, and 3 when the next codepoint ends a match; here a gives 1, 1F1EB and
        // 1F1F7 give 2, and the final a gives 3 with the pair matched.
        assertEquals(listOf(1, 2, 2, 3), feed(a, 0x1F1EB, 0x1F1F7, a))
        assertSame(pair, p.matched)
        // 1F1EB reaches a node without metadata, so the following a abandons the path and returns
        // 1.
        assertEquals(listOf(2, 1), feed(0x1F1EB, a))
        // The plain entry alone does not match: 2764 followed by a returns 1, but with FE0F in
        // between the match completes (3), and FE0E makes both following codepoints return 1.
        assertEquals(listOf(2, 1), feed(0x2764, a))
        assertEquals(listOf(2, 2, 3), feed(0x2764, 0xFE0F, a))
        assertSame(plain, p.matched)
        assertEquals(listOf(2, 1, 1), feed(0x2764, 0xFE0E, a))
        // The styled entry matches with no selector, so the a right after 1F600 completes it.
        assertEquals(listOf(2, 3), feed(0x1F600, a))
        assertSame(styled, p.matched)
    }

    @Test
    fun applyReportsMissingFontProviderAndStopsItsThread() {
        val done = CountDownLatch(1)
        var thread: Thread? = null
        var error: Throwable? = null
        // With no font provider available, the load fails on the initializer's own background
        // thread, and the test captures that thread and the error there.
        EmojiInitializer().apply(object : MetadataRepoLoaderCallback() {
            override fun onLoaded(repository: w_2?) {}
            override fun onFailed(e: Throwable?) {
                thread = Thread.currentThread(); error = e; done.countDown()
            }
        })
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals("EmojiCompatInitializer", thread!!.name)
        assertTrue(error!!.message!!.contains("font provider"))
        thread!!.join(5000) // without shutdown the idle thread would live 15 s
        // The loading thread has stopped after reporting the failure.
        assertFalse(thread!!.isAlive)
    }

    @Test
    fun firstResumeLoadsAndInitCallbacksHearTheOutcome() {
        var loader: MetadataRepoLoaderCallback? = null
        // The load lambda receives the loader callback, which is kept so the test can decide the
        // load outcome by hand.
        val manager = EmojiManager.init { loader = it }
        val heard = mutableListOf<String>()
        val callback = object : InitCallback() {
            override fun onInitialized() { heard.add("ok") }
            override fun onFailed() { heard.add("failed") }
        }
        // The fake lifecycle always reports RESUMED and keeps its observers in a list so that
        // their removal can be checked.
        val activityLifecycle = object : Lifecycle() {
            val observers = mutableListOf<LifecycleObserver>()
            override fun addObserver(observer: LifecycleObserver) { observers.add(observer) }
            override fun removeObserver(observer: LifecycleObserver) { observers.remove(observer) }
            override val currentState get() = State.RESUMED
        }
        val observer = ResumeObserver(EmojiCompatInitializer(), activityLifecycle)
        activityLifecycle.addObserver(observer)
        observer.onResume(object : LifecycleOwner { override val lifecycle: Lifecycle get() = activityLifecycle })
        // The first resume unregisters the observer, so loading is triggered only once.
        assertTrue(activityLifecycle.observers.isEmpty())
        // Nothing is loaded after 499 ms, and the load starts at exactly 500 ms, so it is posted
        // to the main looper with that delay; loadState 0 means a load is in progress.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(499))
        assertNull(loader)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(0, manager.loadState)

        manager.initCallbacks.add(callback)
        // The failure sets loadState to 2 at once, but init callbacks run only once the main
        // looper is idled.
        loader!!.onFailed(IllegalStateException())
        assertEquals(2, manager.loadState)
        assertTrue(heard.isEmpty())
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf("failed"), heard)

        // The callback is added again and hears only "ok", so callbacks that have already been
        // notified are not kept for later outcomes.
        manager.initCallbacks.add(callback)
        val repo = metadata()
        loader!!.onLoaded(repo)
        assertEquals(1, manager.loadState)
        // A successful load sets loadState to 1 and keeps the repository on the holder's loader.
        assertSame(repo, manager.holder.loader.repository)
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf("failed", "ok"), heard)
    }

    @Test
    fun safeSpannableCopiesPrecomputedTextOnceBeforeASpanChange() {
        val text = PrecomputedText.create("ab", PrecomputedText.Params.Builder(TextPaint()).build())
        val s = SafeSpannable(text as Spannable)
        val span = Any()
        assertEquals('b', s[1])
        // Until a span is changed, the wrapper still holds the original precomputed text.
        assertSame(text, s.spannable)
        // The first span change swaps in a copy and applies the span there, leaving the original
        // text without it.
        s.setSpan(span, 0, 1, 0)
        val copy = s.spannable
        assertNotSame(text, copy)
        assertEquals(-1, text.getSpanStart(span))
        assertEquals(0, s.getSpanStart(span))
        s.removeSpan(span)
        // Later span changes reuse that copy, so the text is copied only once.
        assertSame(copy, s.spannable)

        val plain = SpannableString("ab")
        // A plain SpannableString is modified in place without being copied.
        SafeSpannable(plain as Spannable).setSpan(span, 0, 1, 0)
        assertEquals(0, plain.getSpanStart(span))
    }

    @Test
    fun requestsReachTheDeframerAndTheForwardedStream() {
        val got = mutableListOf<Any>()
        // The stream state wraps a deframer with three queued messages, and delivered messages are
        // collected in got.
        val state = FailingStreamState(Deframer { got.add(it) }.apply { messages.addAll(listOf("a", "b", "c")) })
        // A request of 2 delivers the first two messages in queue order.
        TaskRunnable(state, 2, 1).run()
        assertEquals(listOf("a", "b"), got)
        state.deframer.closed = true
        // With the deframer closed, a request of 5 delivers nothing and leaves no pending
        // deliveries and no failure.
        TaskRunnable(state, 5, 1).run()
        assertEquals(0L, state.deframer.pendingDeliveries)
        assertNull(state.failure)
        // A request count of 0 is rejected and recorded on the state as an
        // IllegalArgumentException.
        TaskRunnable(state, 0, 1).run()
        assertTrue(state.failure is IllegalArgumentException)
        var requested = 0
        // With kind 2, the requested count is passed on to the forwarder as it is.
        TaskRunnable(RequestForwarder { requested = it }, 3, 2).run()
        assertEquals(3, requested)
    }

    @Test
    fun runtimeGraphNeedsAContext() {
        val init = EmojiInitializer()
        // Building the graph before a context is set throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { init.buildRuntimeComponent() }
        val context = RuntimeEnvironment.getApplication()
        init.context = context
        val c = init.buildRuntimeComponent()
        assertSame(context, c.context.get())
        val runtime = c.runtime.get() as RuntimeFactory
        // The runtime provider hands back the same instance on every get.
        assertSame(runtime, c.runtime.get())
        // The component's store and executor are the same instances wired into the runtime's
        // uploader and initializer, and the uploader and scheduler share one scheduler object.
        assertSame(c.store, runtime.uploader.guard)
        assertSame(c.executor, runtime.initializer.a)
        assertSame(runtime.uploader.scheduler, runtime.scheduler.scheduler)
    }

    @Test
    fun signatureFetcherReturnsThePackagesSignatures() {
        val pm = RuntimeEnvironment.getApplication().packageManager
        // Installs a fake package with one signature on the shadow package manager so the fetcher
        // has something to read.
        val info = PackageInfo().apply { packageName = "com.example.fonts"; signatures = arrayOf(Signature("abcd")) }
        shadowOf(pm).installPackage(info)
        assertArrayEquals(info.signatures, SignatureFetcher(0).getSigningSignatures(pm, "com.example.fonts"))
    }
}
