package util;

import com.google.firebase.firestore.FirebaseFirestoreException;
import transport.RpcStatus;

// Stand-in for Firestore's Util.exceptionFromStatus: a closing gRPC status as a Firestore exception.
public final class Exceptions {
    private Exceptions() {}

    public static FirebaseFirestoreException fromStatus(RpcStatus status) {
        String description = status.getDescription();
        return new FirebaseFirestoreException(description != null ? description : status.getCode().name(), status.getCode());
    }
}
