// Stand-in for the transport runtime's work-scheduler factory; holds its inputs.
package transport;

import providers.Provider;

import support.SignatureHelper;

public class SchedulerFactory {
    public final Provider context;
    public final Provider store;
    public final SignatureHelper config;
    public final int kind;

    public SchedulerFactory(Provider context, Provider store, SignatureHelper config, int kind) {
        this.context = context;
        this.store = store;
        this.config = config;
        this.kind = kind;
    }
}
