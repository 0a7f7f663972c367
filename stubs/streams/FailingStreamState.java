// Stand-in for a gRPC transport state that takes deframing failures; keeps the failure.
package streams;

import transport.Deframer;
import transport.StreamState;

public class FailingStreamState extends StreamState {
    public Throwable failure;

    public FailingStreamState(Deframer deframer) {
        super(deframer);
    }

    public void deframeFailed(Throwable error) {
        failure = error;
    }
}
