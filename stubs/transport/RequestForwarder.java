// Stand-in for gRPC's forwarding stream: holds the stream that message requests go to.
package transport;

public class RequestForwarder {
    public final Stream target;

    public RequestForwarder(Stream target) {
        this.target = target;
    }

    public interface Stream {
        void request(int numMessages);
    }
}
