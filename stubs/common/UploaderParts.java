// Stand-in for the transport runtime's uploader inputs holder.
package common;

import providers.Provider;

import transport.SchedulerFactory;

public class UploaderParts {
    public final int kind;
    public Provider context;
    public Provider registry;
    public Provider store;
    public SchedulerFactory scheduler;
    public Provider executor;
    public Provider guard;
    public Provider clientStore;

    public UploaderParts(int kind) {
        this.kind = kind;
    }
}
