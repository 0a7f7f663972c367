// Stand-in for the desugaring library's CharSequence.chars() bridge.
package app.emojitext;

import java.util.stream.IntStream;

public final class CharStreams {
    public static IntStream chars(CharSequence text) {
        return text.toString().chars();
    }
}
