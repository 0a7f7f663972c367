// Stand-in for the transport runtime's TransportRuntime factory; holds its inputs.
package workers;

import common.UploaderParts;

import providers.Provider;

import scheduling.WorkScheduler;

public class RuntimeFactory implements Provider {
    public final WorkScheduler scheduler;
    public final UploaderParts uploader;
    public final com.google.firebase.messaging.w_2 initializer;
    public final int kind;

    public RuntimeFactory(WorkScheduler scheduler, UploaderParts uploader, com.google.firebase.messaging.w_2 initializer, int kind) {
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
        this.kind = kind;
    }

    /** The transport runtime this would build is not part of the project: the holder stands for it. */
    @Override
    public Object get() {
        return this;
    }
}
