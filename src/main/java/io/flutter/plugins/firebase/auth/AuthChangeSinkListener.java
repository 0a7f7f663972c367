package io.flutter.plugins.firebase.auth;

import authsupport.AuthChangeListener;

import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stores the flag, map and sink exactly as given, so changes made through those references
 * elsewhere are seen through these fields.
 */
public final class AuthChangeSinkListener implements AuthChangeListener {
    public final AtomicBoolean a;
    public final HashMap b;
    public final EventChannel.EventSink c;

    public AuthChangeSinkListener(AtomicBoolean atomicBoolean, HashMap hashMap, EventChannel.EventSink eventSink) {
        this.a = atomicBoolean;
        this.b = hashMap;
        this.c = eventSink;
    }
}
