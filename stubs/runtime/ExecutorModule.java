// Stand-in for the transport runtime's executor module: a single-thread executor.
package runtime;

import java.util.concurrent.Executors;

import providers.Provider;

public enum ExecutorModule implements Provider {
    INSTANCE;

    @Override
    public Object get() {
        return Executors.newSingleThreadExecutor();
    }
}
