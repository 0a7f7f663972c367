// Stand-in for androidx.lifecycle's DefaultLifecycleObserver.
package androidx.lifecycle;

public interface DefaultLifecycleObserver {
    void onResume(v owner);
}
