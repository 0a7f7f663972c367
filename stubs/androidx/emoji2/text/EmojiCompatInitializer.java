// Stand-in for androidx.emoji2's EmojiCompatInitializer, which registers ResumeObserver.
package androidx.emoji2.text;

public class EmojiCompatInitializer {
}
