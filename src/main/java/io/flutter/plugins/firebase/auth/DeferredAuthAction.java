package io.flutter.plugins.firebase.auth;

import android.app.job.JobParameters;
import android.content.Intent;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;

import executors.SerialQueue;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.database.FirebaseDatabasePlugin;
import io.flutter.plugins.firebase.database.TransactionExecutor;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import io.flutter.plugins.firebase.firestore.streamhandler.QuerySnapshotsStreamHandler;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import io.flutter.plugins.webviewflutter.JavaScriptChannel;
import io.sentry.Breadcrumb;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SpanContext;
import io.sentry.android.core.anr.AnrProfileManager;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.ScreenshotRecorderConfig;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.android.replay.util.ReplayExecutorService;
import io.sentry.cache.PersistingScopeObserver;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.protocol.Contexts;
import io.sentry.protocol.Request;
import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;

import java.io.File;
import java.io.InputStream;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.apache.tika.parser.external.ExternalParser;

import replies.PendingReply;

/**
 * Runnable that carries two objects and an index. Each branch casts the objects to the types that
 * branch expects. A mismatched pairing therefore fails with ClassCastException only when run, not
 * when constructed.
 */
public final class DeferredAuthAction implements Runnable {
    // Selects which deferred action runs.
    public final int a;
    public final Object c;
    public final Object b;

    /**
     * The first object goes to field c and the second to field b, which is the reverse of the
     * field declaration order.
     */
    public DeferredAuthAction(int i, Object obj, Object obj2) {
        this.a = i;
        this.c = obj;
        this.b = obj2;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                FlutterFirebaseAuthPlugin.l((FlutterFirebaseAuthPlugin) this.c, (TaskCompletionSource) this.b);
                return;
            case 1:
                // Here the String comes first in the fields but is passed second, after the
                // completion source.
                String packageName = (String) this.c;
                FlutterFirebaseCorePlugin.d((TaskCompletionSource) this.b, packageName);
                return;
            case 2:
                FirebaseDatabasePlugin.t((FirebaseDatabasePlugin) this.c, (TaskCompletionSource) this.b);
                return;
            case 3:
                TransactionExecutor.a((TransactionExecutor) this.c, (Map) this.b);
                return;
            case 4:
                FlutterFirebaseFirestorePlugin.D((FlutterFirebaseFirestorePlugin) this.c, (TaskCompletionSource) this.b);
                return;
            case 5:
                FlutterFirebaseFirestorePlugin.E((Boolean) this.c, (GeneratedAndroidFirebaseFirestore.VoidResult) this.b);
                return;
            case 6:
                // The second object is forwarded without a cast, so any type, or null, reaches the
                // handler.
                QuerySnapshotsStreamHandler.c((EventChannel.EventSink) this.c, this.b);
                return;
            case 7:
                FlutterFirebaseMessagingBackgroundService.a((Intent) this.c, (CountDownLatch) this.b);
                return;
            case 8:
                JavaScriptChannel.a((JavaScriptChannel) this.c, (String) this.b);
                return;
            case 9:
                AnrProfilingIntegration.b((AnrProfilingIntegration) this.c, (AnrProfileManager) this.b);
                return;
            case 10:
                SentryFrameMetricsCollector.a((SentryFrameMetricsCollector) this.c, (ILogger) this.b);
                return;
            case 11:
                NdkScopeObserver.f((NdkScopeObserver) this.c, (SpanContext) this.b);
                return;
            case 12:
                NdkScopeObserver.e((NdkScopeObserver) this.c, (Breadcrumb) this.b);
                return;
            case 13:
                NdkScopeObserver.b((NdkScopeObserver) this.c, (User) this.b);
                return;
            case 14:
                BufferCaptureStrategy.b((File) this.c, (BufferCaptureStrategy) this.b);
                return;
            case 15:
                ReplayExecutorService.a((Runnable) this.c, (ReplayExecutorService) this.b);
                return;
            case 16:
                PersistingScopeObserver.f((PersistingScopeObserver) this.c, (SentryId) this.b);
                return;
            case 17:
                PersistingScopeObserver.m((PersistingScopeObserver) this.c, (Contexts) this.b);
                return;
            case 18:
                PersistingScopeObserver.h((PersistingScopeObserver) this.c, (String) this.b);
                return;
            case 19:
                PersistingScopeObserver.c((PersistingScopeObserver) this.c, (User) this.b);
                return;
            case 20:
                PersistingScopeObserver.k((PersistingScopeObserver) this.c, (SentryLevel) this.b);
                return;
            case 21:
                PersistingScopeObserver.l((PersistingScopeObserver) this.c, (Runnable) this.b);
                return;
            case 22:
                PersistingScopeObserver.i((PersistingScopeObserver) this.c, (Request) this.b);
                return;
            case 23:
                PersistingScopeObserver.d((PersistingScopeObserver) this.c, (Collection) this.b);
                return;
            case 24:
                PersistingScopeObserver.n((PersistingScopeObserver) this.c, (Breadcrumb) this.b);
                return;
            case 25:
                SentryFlutterReplayRecorder.f((SentryFlutterReplayRecorder) this.c, (ScreenshotRecorderConfig) this.b);
                return;
            case 26:
                SerialQueue queue = (SerialQueue) this.c;
                Runnable runnable = (Runnable) this.b;
                // Throws NullPointerException if the queue is null, before the task runs. In that
                // case scheduleNext is never reached.
                queue.getClass();
                // The next queued task is scheduled even if this one throws.
                try {
                    // An exception from the task still propagates to the caller once scheduleNext
                    // has run.
                    runnable.run();
                    return;
                } finally {
                    queue.scheduleNext();
                }
            case 27:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.c;
                JobParameters jobParameters = (JobParameters) this.b;
                int i = JobInfoSchedulerService.a;
                // Passing false tells the job scheduler that this job does not need to be
                // rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 28:
                ((PendingReply) this.c).result.success(this.b);
                return;
            // Covers index 29 and every unlisted value. Both objects must then be a Process and an
            // InputStream.
            default:
                ExternalParser.b((Process) this.c, (InputStream) this.b);
                return;
        }
    }
}
