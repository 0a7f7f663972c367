package app.emojitext;

import android.os.Trace;

public final class TracedRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            // Does nothing if no EmojiManager has been created. The trace section still closes in
            // finally.
            if (EmojiManager.instance != null) {
                EmojiManager.get().load();
            }
        } finally {
            Trace.endSection();
        }
    }
}
