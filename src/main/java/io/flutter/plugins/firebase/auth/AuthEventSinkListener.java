package io.flutter.plugins.firebase.auth;

import authsupport.AuthEventListener;

import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stores the flag, map and sink exactly as given, so changes made through those references
 * elsewhere are seen through these fields.
 */
public final class AuthEventSinkListener implements AuthEventListener {
    public final AtomicBoolean a;
    public final HashMap b;
    public final EventChannel.EventSink c;

    public AuthEventSinkListener(AtomicBoolean atomicBoolean, HashMap hashMap, EventChannel.EventSink eventSink) {
        this.a = atomicBoolean;
        this.b = hashMap;
        this.c = eventSink;
    }
}
