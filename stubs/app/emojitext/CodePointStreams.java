// Stand-in for the desugaring library's CharSequence.codePoints() bridge.
package app.emojitext;

import java.util.stream.IntStream;

public final class CodePointStreams {
    public static IntStream codePoints(CharSequence text) {
        return text.toString().codePoints();
    }
}
