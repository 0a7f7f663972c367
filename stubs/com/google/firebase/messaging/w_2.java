// Stand-in for a four-part holder: emoji2's MetadataRepo (b is the metadata list) and the transport work initializer (kind 27).
package com.google.firebase.messaging;

public class w_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int kind;

    public w_2(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }
}
