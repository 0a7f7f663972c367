// Stand-in for Dagger's DoubleCheck: a provider that builds its value once.
package inject;

import providers.Provider;

public final class Cached implements Provider {
    private Provider source;
    private Object value;

    private Cached(Provider source) {
        this.source = source;
    }

    public static Provider provider(Provider source) {
        return source instanceof Cached ? source : new Cached(source);
    }

    @Override
    public synchronized Object get() {
        // Lacks DoubleCheck's check against a reentrant get yielding another instance.
        if (source != null) {
            value = source.get();
            source = null;
        }
        return value;
    }
}
