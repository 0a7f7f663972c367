// Stands in for Firestore's snapshot listener registration: b.b is the plugin's event sink.
package com.google.firebase.firestore;

import io.flutter.plugin.common.EventChannel;

public class Q_2 {
    public final Handler b;

    public Q_2(Handler handler) {
        b = handler;
    }

    public static class Handler {
        public EventChannel.EventSink b;
    }
}
