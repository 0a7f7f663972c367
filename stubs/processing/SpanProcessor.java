// Stand-in for androidx.emoji2's EmojiProcessor: holds the loaded metadata, span factory and glyph checker.
package processing;

import factories.SpanFactory;

public class SpanProcessor {
    public final com.google.firebase.messaging.w_2 repository;
    public final SpanFactory spanFactory;
    public final Object glyphChecker;

    public SpanProcessor(com.google.firebase.messaging.w_2 repository, SpanFactory spanFactory, Object glyphChecker) {
        this.repository = repository;
        this.spanFactory = spanFactory;
        this.glyphChecker = glyphChecker;
    }
}
