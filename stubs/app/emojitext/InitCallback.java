// Stand-in for androidx.emoji2's EmojiCompat.InitCallback: told once loading ends.
package app.emojitext;

public abstract class InitCallback {
    public void onInitialized() {
    }

    public void onFailed() {
    }
}
