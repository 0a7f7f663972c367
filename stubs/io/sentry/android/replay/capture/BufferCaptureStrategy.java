// Stand-in for Sentry Replay's BufferCaptureStrategy.
package io.sentry.android.replay.capture;

import java.io.File;

public final class BufferCaptureStrategy {
    public static void b(File file, BufferCaptureStrategy strategy) {}
}
