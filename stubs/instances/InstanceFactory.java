// Stand-in for Dagger's InstanceFactory: provides one given instance.
package instances;

import providers.Provider;

public final class InstanceFactory implements Provider {
    public final Object instance;
    public final int kind;

    public InstanceFactory(Object instance, int kind) {
        this.instance = instance;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return instance;
    }
}
