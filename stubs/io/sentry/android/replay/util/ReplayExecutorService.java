// Stand-in for Sentry Replay's ReplayExecutorService.
package io.sentry.android.replay.util;

public final class ReplayExecutorService {
    public static void a(Runnable task, ReplayExecutorService service) {}
}
