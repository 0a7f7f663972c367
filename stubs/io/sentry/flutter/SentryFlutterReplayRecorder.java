// Stand-in for Sentry Flutter's SentryFlutterReplayRecorder.
package io.sentry.flutter;

import io.sentry.android.replay.ScreenshotRecorderConfig;

/**
 * Empty body: this step does nothing here.
 */
public final class SentryFlutterReplayRecorder {
    public static void f(SentryFlutterReplayRecorder recorder, ScreenshotRecorderConfig config) {}
}
