// Stands in for Firebase Messaging: a() fetches the token; with no Play services, only a stored one.
package com.google.firebase.messaging;

import java.io.IOException;

public class q_2 {
    public String token;

    public String a() throws IOException {
        if (token == null) throw new IOException("SERVICE_NOT_AVAILABLE");
        return token;
    }
}
