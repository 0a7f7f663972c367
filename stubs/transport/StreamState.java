// Stand-in for gRPC's AbstractStream.TransportState: holds the stream's deframer.
package transport;

public class StreamState {
    public final Deframer deframer;

    public StreamState(Deframer deframer) {
        this.deframer = deframer;
    }
}
