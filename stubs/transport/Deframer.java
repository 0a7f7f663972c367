// Stand-in for gRPC's MessageDeframer: hands received messages to its listener as they are requested.
package transport;

import java.util.ArrayDeque;
import java.util.function.Consumer;

public class Deframer {
    public final ArrayDeque<Object> messages = new ArrayDeque<>();
    public final Consumer<Object> listener;
    public long pendingDeliveries;
    public boolean closed;

    public Deframer(Consumer<Object> listener) {
        this.listener = listener;
    }

    public boolean isClosed() {
        return closed;
    }

    public void deliver() {
        while (pendingDeliveries > 0 && !messages.isEmpty()) {
            pendingDeliveries--;
            listener.accept(messages.poll());
        }
    }
}
