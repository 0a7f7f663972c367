// Stand-in for the Flutter engine's BinaryMessenger: instead of passing encoded messages to Dart,
// it keeps each channel's handler under the channel's name, so that a caller playing the Dart
// side can look the handler up and call it.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    public final Map<String, Object> handlers = new HashMap<>();
}
