// Stands in for a fragment: its lifecycle keeps the observers added to it.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class O_2 {
    public final Lifecycle lifecycle = new Lifecycle();

    public static class Lifecycle {
        public final List<Object> observers = new ArrayList<>();

        public void a(Object observer) {
            observers.add(observer);
        }
    }
}
