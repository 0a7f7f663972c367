// Stand-in for Guava-style argument checks (message first).
package common;

public final class Checks {
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
