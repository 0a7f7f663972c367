// Stands in for Firestore's LocalStore: c is its mutation queue, j the target of document updates.
package com.google.firebase.firestore.local;

import com.google.protobuf.l_2;
import updates.DocumentUpdate;

public class q_2 {
    public MutationQueue c;
    public UpdateTarget j;

    public interface MutationQueue {
        void f(l_2 streamToken);
    }

    public interface UpdateTarget {
        void m(DocumentUpdate update);
    }
}
