// Stand-in for Sentry Android's SentryAndroid: the step its options callback runs.
package io.sentry.android.core;

import android.content.Context;
import io.sentry.ILogger;
import io.sentry.Sentry;

public final class SentryAndroid {
    public static void c(ILogger logger, Context context, Sentry.OptionsConfiguration configuration,
            SentryAndroidOptions options) {}
}
