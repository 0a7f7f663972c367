// Stand-in for the transport runtime's uploader factory; holds its inputs.
package scheduling;

import providers.Provider;

import transport.SchedulerFactory;

public class WorkScheduler {
    public final Provider executor;
    public final Provider registry;
    public final SchedulerFactory scheduler;
    public final Provider store;
    public final Provider guard;
    public final int kind;

    public WorkScheduler(Provider executor, Provider registry, SchedulerFactory scheduler, Provider store, Provider guard, int kind) {
        this.executor = executor;
        this.registry = registry;
        this.scheduler = scheduler;
        this.store = store;
        this.guard = guard;
        this.kind = kind;
    }
}
