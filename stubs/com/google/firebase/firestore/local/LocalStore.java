// Stands in for Firestore's LocalStore: c is its mutation queue, j the target of document updates.
package com.google.firebase.firestore.local;

import com.google.protobuf.ByteString;
import updates.DocumentUpdate;

public class LocalStore {
    public MutationQueue c;
    public UpdateTarget j;

    public interface MutationQueue {
        void f(ByteString streamToken);
    }

    public interface UpdateTarget {
        void m(DocumentUpdate update);
    }
}
