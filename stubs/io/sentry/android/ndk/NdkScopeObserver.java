// Stand-in for Sentry NDK's NdkScopeObserver.
package io.sentry.android.ndk;

import io.sentry.Breadcrumb;
import io.sentry.SpanContext;
import io.sentry.protocol.User;

/**
 * Empty bodies: nothing reaches the native scope here.
 */
public final class NdkScopeObserver {
    public static void f(NdkScopeObserver observer, SpanContext context) {}
    public static void e(NdkScopeObserver observer, Breadcrumb breadcrumb) {}
    public static void b(NdkScopeObserver observer, User user) {}
}
