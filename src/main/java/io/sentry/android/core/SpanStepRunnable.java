/*
 * Defers one of three static ActivityLifecycleIntegration methods, chosen by a fixed index, until
 * the Runnable is executed. It passes the integration and both spans in the order given to the
 * constructor.
 */
package io.sentry.android.core;

import io.sentry.ISpan;

public final class SpanStepRunnable implements Runnable {
    public final int taskIndex;
    public final ISpan firstSpan;
    public final ISpan secondSpan;
    public final ActivityLifecycleIntegration integration;

    public SpanStepRunnable(ActivityLifecycleIntegration activityLifecycleIntegration, ISpan iSpan, ISpan iSpan2, int i) {
        this.taskIndex = i;
        this.integration = activityLifecycleIntegration;
        this.firstSpan = iSpan;
        this.secondSpan = iSpan2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskIndex) {
            case 0:
                ActivityLifecycleIntegration.b(this.integration, this.firstSpan, this.secondSpan);
                return;
            case 1:
                ActivityLifecycleIntegration.g(this.integration, this.firstSpan, this.secondSpan);
                return;
            // Every index other than 0 and 1 runs a.
            default:
                ActivityLifecycleIntegration.a(this.integration, this.firstSpan, this.secondSpan);
                return;
        }
    }
}
