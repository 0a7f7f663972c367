// Stand-in for the transport runtime's storage factories (kind 0 database name, 1 schema); holds its context provider.
package storage;

import providers.Provider;

public class StorageFactory implements Provider {
    public final Provider context;
    public final int kind;

    public StorageFactory(Provider context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** The transport object this would build is not part of the project: the holder stands for it. */
    @Override
    public Object get() {
        return this;
    }
}
