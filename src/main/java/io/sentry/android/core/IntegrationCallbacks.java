/*
 * Adapts four Sentry callback interfaces to static methods on AnrIntegration,
 * ActivityLifecycleIntegration and SentryAndroid by carrying three captured values in untyped
 * fields. Each interface method casts the fields to the types its target expects and appends the
 * callback's own argument, so an instance works only through the interface method that matches the
 * objects it was built with.
 */
package io.sentry.android.core;

import android.content.Context;

import io.sentry.ILogger;
import io.sentry.IScope;
import io.sentry.IScopes;
import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.TransactionFinishedCallback;

import java.lang.ref.WeakReference;

public final class IntegrationCallbacks implements TransactionFinishedCallback, Scope.IWithTransaction, ANRWatchDog.ANRListener,
        Sentry.OptionsConfiguration {
    /**
     * If the constructor arguments don't match the method later invoked, the casts throw
     * ClassCastException at call time, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public IntegrationCallbacks(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // io.sentry.android.core.ANRWatchDog.ANRListener
    public void onAppNotResponding(ApplicationNotResponding error) {
        AnrIntegration.b((AnrIntegration) this.first, (IScopes) this.second, (SentryAndroidOptions) this.third, error);
    }

    @Override // io.sentry.Scope.IWithTransaction
    public void accept(ITransaction iTransaction) {
        ActivityLifecycleIntegration.f((ActivityLifecycleIntegration) this.first, (IScope) this.second, (ITransaction) this.third, iTransaction);
    }

    @Override // io.sentry.TransactionFinishedCallback
    public void execute(ITransaction transaction) {
        ActivityLifecycleIntegration.i((ActivityLifecycleIntegration) this.first, (WeakReference) this.second, (String) this.third, transaction);
    }

    @Override // io.sentry.Sentry.OptionsConfiguration
    public void configure(SentryOptions sentryOptions) {
        // The options argument is cast down to SentryAndroidOptions, so this works only when that
        // Android subtype is supplied.
        SentryAndroid.c((ILogger) this.first, (Context) this.second, (Sentry.OptionsConfiguration) this.third, (SentryAndroidOptions) sentryOptions);
    }
}
