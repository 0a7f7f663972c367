// Stand-in for Sentry Replay's ScreenshotRecorderConfig type.
package io.sentry.android.replay;

public final class ScreenshotRecorderConfig {}
