// Stand-in for Sentry Android's AnrProfilingIntegration.
package io.sentry.android.core.anr;

public final class AnrProfilingIntegration {
    public static void b(AnrProfilingIntegration integration, AnrProfileManager manager) {}
}
