// Stand-in for javax.inject.Provider, as the transport runtime's graph uses it.
package providers;

public interface Provider {
    Object get();
}
