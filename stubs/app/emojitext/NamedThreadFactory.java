// Stand-in for androidx.emoji2's named background thread factory.
package app.emojitext;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Threads keep the default priority here, whereas androidx.emoji2's factory sets each one
        // to minimum priority.
        return new Thread(runnable, name);
    }
}
