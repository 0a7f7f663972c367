// Stand-in for androidx.lifecycle's Lifecycle: the observers registered on it.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class q_2 {
    public final List<Object> observers = new ArrayList<>();

    /** Removes an observer. */
    public void b(Object observer) {
        observers.remove(observer);
    }
}
