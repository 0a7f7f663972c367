// Stand-in for Sentry Android's AnrIntegration: the step its ANR listener runs.
package io.sentry.android.core;

import io.sentry.IScopes;

public final class AnrIntegration {
    public static void b(AnrIntegration integration, IScopes scopes, SentryAndroidOptions options,
            ApplicationNotResponding error) {}
}
