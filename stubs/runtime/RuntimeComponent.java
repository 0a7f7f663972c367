// Stand-in for the transport runtime's generated component: the providers of its graph.
package runtime;

import providers.Provider;

public class RuntimeComponent {
    public Provider executor;
    public Provider context;
    public Provider registry;
    public Provider schema;
    public Provider store;
    public Provider runtime;
}
