// Stand-in for the transport runtime's creation-context factory; holds its context provider.
package clocks;

import providers.Provider;

public class CreationFactory {
    public final Provider context;
    public final int kind;

    public CreationFactory(Provider context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
