// Stand-in for Sentry Android's ActivityLifecycleIntegration: the steps its callbacks run.
package io.sentry.android.core;

import io.sentry.IScope;
import io.sentry.ISpan;
import io.sentry.ITransaction;
import java.lang.ref.WeakReference;

/**
 * Each method has an empty body, so none of these span and transaction steps run in this stub.
 */
public final class ActivityLifecycleIntegration {
    public static void a(ActivityLifecycleIntegration integration, ISpan span, ISpan other) {}

    public static void b(ActivityLifecycleIntegration integration, ISpan span, ISpan other) {}

    public static void g(ActivityLifecycleIntegration integration, ISpan span, ISpan other) {}

    public static void c(ActivityLifecycleIntegration integration, ITransaction transaction, IScope scope) {}

    public static void h(ActivityLifecycleIntegration integration, ITransaction transaction, IScope scope) {}

    public static void f(ActivityLifecycleIntegration integration, IScope scope, ITransaction transaction,
            ITransaction current) {}

    public static void i(ActivityLifecycleIntegration integration, WeakReference activity, String name,
            ITransaction transaction) {}

    public static void j(ITransaction transaction, IScope scope, ITransaction current) {}
}
