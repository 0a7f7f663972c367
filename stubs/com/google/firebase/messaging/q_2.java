// Stands in for Firebase Messaging: a() is the blocking token fetch. It returns the stored token;
// with no Google Play services here to fetch one from, it fails as the real one does then.
package com.google.firebase.messaging;

import java.io.IOException;

public class q_2 {
    public String token;

    public String a() throws IOException {
        if (token == null) throw new IOException("SERVICE_NOT_AVAILABLE");
        return token;
    }
}
