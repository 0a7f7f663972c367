// Stand-in for androidx.emoji2's precomputed-text check (API 28 and above).
package app.emojitext;

import android.text.PrecomputedText;

public class SpanCheck {
    public final int kind;

    public SpanCheck(int kind) {
        this.kind = kind;
    }

    /** True when the text is precomputed, so it must be copied before its spans change. */
    public boolean j(CharSequence text) {
        return text instanceof PrecomputedText;
    }
}
