/*
 * Binds a transaction and a target into a Sentry scope callback that forwards to static
 * ActivityLifecycleIntegration methods. accept always calls j with the stored transaction, the
 * stored scope and the transaction passed in. run picks h or c by the stored index and passes
 * along the scope it receives.
 */
package io.sentry.android.core;

import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.ScopeCallback;

public final class TransactionScopeCallback implements ScopeCallback, Scope.IWithTransaction {
    public final int callbackIndex;
    public final ITransaction transaction;
    // Holds an IScope when built for accept, otherwise the ActivityLifecycleIntegration
    public final Object target;

    /**
     * Index 2 is stored here, but accept, the path that uses the IScope target, never reads the
     * index.
     */
    public TransactionScopeCallback(ITransaction iTransaction, IScope iScope) {
        this.callbackIndex = 2;
        this.transaction = iTransaction;
        this.target = iScope;
    }

    @Override // io.sentry.Scope.IWithTransaction
    public void accept(ITransaction iTransaction) {
        ActivityLifecycleIntegration.j(this.transaction, (IScope) this.target, iTransaction);
    }

    @Override // io.sentry.ScopeCallback
    public void run(IScope iScope) {
        switch (this.callbackIndex) {
            case 0:
                ActivityLifecycleIntegration.h((ActivityLifecycleIntegration) this.target, this.transaction, iScope);
                return;
            default:
                ActivityLifecycleIntegration.c((ActivityLifecycleIntegration) this.target, this.transaction, iScope);
                return;
        }
    }

    /**
     * Index 0 makes run call h; any other value makes it call c.
     */
    public TransactionScopeCallback(ActivityLifecycleIntegration activityLifecycleIntegration, ITransaction iTransaction, int i) {
        this.callbackIndex = i;
        this.target = activityLifecycleIntegration;
        this.transaction = iTransaction;
    }
}
