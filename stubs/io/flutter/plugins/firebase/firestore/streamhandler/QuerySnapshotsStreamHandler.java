// Stand-in for FlutterFire Firestore's query snapshot stream handler.
package io.flutter.plugins.firebase.firestore.streamhandler;

import io.flutter.plugin.common.EventChannel;

public final class QuerySnapshotsStreamHandler {
    public static void c(EventChannel.EventSink sink, Object event) {}
}
