// Stand-in for Sentry Android's SentryFrameMetricsCollector.
package io.sentry.android.core.internal.util;

import io.sentry.ILogger;

public final class SentryFrameMetricsCollector {
    public static void a(SentryFrameMetricsCollector collector, ILogger logger) {}
}
