// Stand-in for the transport runtime's two-input factories (kind 17 backend registry, 26 event store); holds its inputs.
package com.google.firebase.firestore.local;

import providers.Provider;

public class p_2 implements Provider {
    public final int kind;
    public final Object a;
    public final Object b;

    public p_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    /** The transport object this would build is not part of the project: the holder stands for it. */
    @Override
    public Object get() {
        return this;
    }
}
