// Stand-in for the desugaring library's IntStream converter; streams here are already java.util.stream ones.
package j$.util.stream;

import java.util.stream.IntStream;

public final class IntStream$Wrapper {
    public static IntStream convert(IntStream stream) {
        return stream;
    }
}
