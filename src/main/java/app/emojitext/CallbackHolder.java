package app.emojitext;

import processing.SpanProcessor;

public final class CallbackHolder {

    /**
     * Volatile so values written on the loader thread are visible to the threads that read them.
     */
    public volatile SpanProcessor loader;
    public volatile com.google.firebase.messaging.w_2 result;
    public final EmojiManager owner;

    public CallbackHolder(EmojiManager manager) {
        this.owner = manager;
    }
}
